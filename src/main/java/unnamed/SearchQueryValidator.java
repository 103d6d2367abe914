package unnamed;

import android.text.TextUtils;

import java.util.concurrent.Callable;

import vn.wellaren.paymentsdk.data.exception.l;

public final class SearchQueryValidator implements Callable {
    public final String text;

    public SearchQueryValidator(String str) {
        this.text = str;
    }

    @Override
    public final Object call() throws Exception {
        String str = this.text;
        // Rejects empty text, text over 50 chars, or text without a space: "ab" fails, "ab cd"
        // passes.
        return (TextUtils.isEmpty(str) || str.length() > 50 || !str.contains(" ")) ? iz.DAXN0HBf7c(new l()) : pz.yUlEn2vg80;
    }
}
