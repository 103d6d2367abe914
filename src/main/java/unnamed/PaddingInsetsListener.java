package unnamed;

import android.view.View;

public final class PaddingInsetsListener implements WindowInsetsListener {

    public final View view;
    public final int minHeight;
    public final int basePaddingTop;

    public PaddingInsetsListener(int minHeight, View view, int basePaddingTop) {
        this.minHeight = minHeight;
        this.view = view;
        this.basePaddingTop = basePaddingTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Top inset reported for the inset type mask 7
        int topInset = insets.compat.getInsets(7).top;

        // Height and padding are always rebuilt from the stored base values, so repeated inset
        // dispatches never accumulate.
        View targetView = this.view;
        //resize the height
        if (this.minHeight >= 0) {
            targetView.getLayoutParams().height = this.minHeight + topInset;
            //Update the params in order for this to take affect
            targetView.setLayoutParams(targetView.getLayoutParams());
        }

        //We then update the top padding
        targetView.setPadding(targetView.getPaddingLeft(), this.basePaddingTop + topInset, targetView.getPaddingRight(), targetView.getPaddingBottom());

        //the insets are returned
        return insets;
    }
}
