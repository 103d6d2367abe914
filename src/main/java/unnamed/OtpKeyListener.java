package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.belmelio.app.ui.widget.OtpEditText;

/**
 * The soft-keyboard key listener of an OTP cell (OtpEditText): backspace in an empty cell moves
 * back to the previous cell and clears its digit. Other keys are left to the cell.
 */
public final class OtpKeyListener implements View.OnKeyListener {
    public final OtpEditText editText;

    public OtpKeyListener(OtpEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && TextUtils.isEmpty(editText.getText()) && editText.previousEditText != null) {
            editText.previousEditText.setText("");
            editText.previousEditText.requestFocus();
            return true;
        }
        return false;
    }
}
