/*
 * Contract that registers an ActivityResultContract with a callback and returns a launcher typed
 * by the contract's input; both arguments are non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultRegistry {
    @NonNull
    <I, O> androidx.activity.result.ActivityResultLauncher<I> registerForActivityResult(@NonNull androidx.activity.result.contract.ActivityResultContract<I, O> resultContract, @NonNull androidx.activity.result.ActivityResultCallback<O> resultCallback);
}
