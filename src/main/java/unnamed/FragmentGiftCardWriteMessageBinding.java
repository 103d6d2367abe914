package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of fragment_gift_card_write_message.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentGiftCardWriteMessageBinding implements ViewBinding {
    @NonNull
    private final androidx.core.widget.NestedScrollView rootView;

    @NonNull
    public final android.widget.EditText edtMessage;

    @NonNull
    public final android.widget.ImageView imgWarning;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llUserDetails;

    @NonNull
    public final android.widget.TextView txtFrom;

    @NonNull
    public final android.widget.TextView txtMessage;

    @NonNull
    public final android.widget.TextView txtMessageTitle;

    @NonNull
    public final android.widget.TextView txtMsgCharCount;

    @NonNull
    public final android.widget.TextView txtPreviewTitle;

    @NonNull
    public final android.widget.TextView txtUserName;

    @NonNull
    public final android.widget.TextView txtWarningMsg;

    @NonNull
    public final android.view.View viewDashedSeperator;

    @NonNull
    public final android.view.View viewSeperater;

    @NonNull
    public final android.view.View viewSeperaterHeader;

    private FragmentGiftCardWriteMessageBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull android.widget.EditText edtMessage, @NonNull android.widget.ImageView imgWarning, @NonNull androidx.appcompat.widget.LinearLayoutCompat llUserDetails, @NonNull android.widget.TextView txtFrom, @NonNull android.widget.TextView txtMessage, @NonNull android.widget.TextView txtMessageTitle, @NonNull android.widget.TextView txtMsgCharCount, @NonNull android.widget.TextView txtPreviewTitle, @NonNull android.widget.TextView txtUserName, @NonNull android.widget.TextView txtWarningMsg, @NonNull android.view.View viewDashedSeperator, @NonNull android.view.View viewSeperater, @NonNull android.view.View viewSeperaterHeader) {
        this.rootView = rootView;
        this.edtMessage = edtMessage;
        this.imgWarning = imgWarning;
        this.llUserDetails = llUserDetails;
        this.txtFrom = txtFrom;
        this.txtMessage = txtMessage;
        this.txtMessageTitle = txtMessageTitle;
        this.txtMsgCharCount = txtMsgCharCount;
        this.txtPreviewTitle = txtPreviewTitle;
        this.txtUserName = txtUserName;
        this.txtWarningMsg = txtWarningMsg;
        this.viewDashedSeperator = viewDashedSeperator;
        this.viewSeperater = viewSeperater;
        this.viewSeperaterHeader = viewSeperaterHeader;
    }

    @Override
    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftCardWriteMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftCardWriteMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gift_card_write_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftCardWriteMessageBinding bind(@NonNull View rootView) {
        android.widget.EditText edtMessage = rootView.findViewById(R.id.edt_message);
        if (edtMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edt_message));
        }
        android.widget.ImageView imgWarning = rootView.findViewById(R.id.img_warning);
        if (imgWarning == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_warning));
        }
        androidx.appcompat.widget.LinearLayoutCompat llUserDetails = rootView.findViewById(R.id.ll_user_details);
        if (llUserDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_user_details));
        }
        android.widget.TextView txtFrom = rootView.findViewById(R.id.txt_from);
        if (txtFrom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_from));
        }
        android.widget.TextView txtMessage = rootView.findViewById(R.id.txt_message);
        if (txtMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_message));
        }
        android.widget.TextView txtMessageTitle = rootView.findViewById(R.id.txt_message_title);
        if (txtMessageTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_message_title));
        }
        android.widget.TextView txtMsgCharCount = rootView.findViewById(R.id.txt_msg_char_count);
        if (txtMsgCharCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_msg_char_count));
        }
        android.widget.TextView txtPreviewTitle = rootView.findViewById(R.id.txt_preview_title);
        if (txtPreviewTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_preview_title));
        }
        android.widget.TextView txtUserName = rootView.findViewById(R.id.txt_user_name);
        if (txtUserName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_user_name));
        }
        android.widget.TextView txtWarningMsg = rootView.findViewById(R.id.txt_warning_msg);
        if (txtWarningMsg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_warning_msg));
        }
        android.view.View viewDashedSeperator = rootView.findViewById(R.id.view_dashed_seperator);
        if (viewDashedSeperator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_dashed_seperator));
        }
        android.view.View viewSeperater = rootView.findViewById(R.id.view_seperater);
        if (viewSeperater == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_seperater));
        }
        android.view.View viewSeperaterHeader = rootView.findViewById(R.id.view_seperater_header);
        if (viewSeperaterHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_seperater_header));
        }
        return new FragmentGiftCardWriteMessageBinding((androidx.core.widget.NestedScrollView) rootView, edtMessage, imgWarning, llUserDetails, txtFrom, txtMessage, txtMessageTitle, txtMsgCharCount, txtPreviewTitle, txtUserName, txtWarningMsg, viewDashedSeperator, viewSeperater, viewSeperaterHeader);
    }
}
