package unnamed;

import androidx.annotation.NonNull;

public interface ResultRegistry {
    @NonNull
    <I, O> ResultLauncher<I> registerForActivityResult(@NonNull ResultContract<I, O> resultContract, @NonNull ResultCallback<O> resultCallback);
}
