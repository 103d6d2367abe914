/*
 * Holds the help home screen's views: a header, the upcoming-booking status row with amount and
 * pending timer, a ViewPager2 with its scrolling indicator, the question-category list, a referral
 * banner, call and chat buttons, and a new-user block. The header and new-user blocks are wrapped
 * in nested holders that search only inside their own containers. setBooking and setDbHelper just
 * store values for callers to read back. No view is written from them, and the binding hooks do
 * nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;

/**
 * Binding of activity_help_lyt.xml, written by hand as data binding generates it: the views by id.
 */
public class ActivityHelpLytBinding extends ViewDataBinding {
    @NonNull
    public final ActivityHelpLytBinding.Header layoutHeader;
    @NonNull
    public final android.view.View viewStatusLine;
    @NonNull
    public final android.widget.LinearLayout layoutBookings;
    @NonNull
    public final android.widget.ImageView imgStatus;
    @NonNull
    public final android.widget.TextView txtStatus;
    @NonNull
    public final android.widget.TextView txtAmount;
    @NonNull
    public final android.widget.LinearLayout layoutTimer;
    @NonNull
    public final android.widget.TextView txtTimer;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @NonNull
    public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pagerIndicator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategories;
    @NonNull
    public final android.widget.LinearLayout layoutBanner;
    @NonNull
    public final android.widget.Button btnCall;
    @NonNull
    public final android.widget.Button btnChat;
    @NonNull
    public final ActivityHelpLytBinding.NewUser layoutNewUser;
    @Nullable
    public com.belmelio.app.model.help.UpcomingBooking mBooking;
    @Nullable
    public DbHelper mDbHelper;

    public ActivityHelpLytBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        // Header searches only under nav_bar_lyt, so its titleText (txt_title) cannot be mixed up
        // with NewUser's titleText (txt_sub_msg).
        this.layoutHeader = new Header(root.findViewById(R.id.nav_bar_lyt));
        // Field names differ from ids here: viewStatusLine is vw_grident_bg, layoutBookings is
        // rel_status_lyt, imgStatus is img, txtStatus is txtUpcomingBooking and txtAmount is
        // txtPayment.
        this.viewStatusLine = root.findViewById(R.id.vw_grident_bg);
        this.layoutBookings = root.findViewById(R.id.rel_status_lyt);
        this.imgStatus = root.findViewById(R.id.img);
        this.txtStatus = root.findViewById(R.id.txtUpcomingBooking);
        this.txtAmount = root.findViewById(R.id.txtPayment);
        this.layoutTimer = root.findViewById(R.id.ll_pending_timer_lyt);
        this.txtTimer = root.findViewById(R.id.txt_timer);
        // viewPager and pagerIndicator are looked up as separate views; this class does not attach
        // the indicator to the pager.
        this.viewPager = root.findViewById(R.id.view_pager);
        this.pagerIndicator = root.findViewById(R.id.indicator);
        // rvCategories reads rey_generic_ques and layoutBanner reads referralBannerCont; search
        // the layout for those ids when changing either one.
        this.rvCategories = root.findViewById(R.id.rey_generic_ques);
        this.layoutBanner = root.findViewById(R.id.referralBannerCont);
        this.btnCall = root.findViewById(R.id.btn_call);
        this.btnChat = root.findViewById(R.id.btn_chat);
        this.layoutNewUser = new NewUser(root.findViewById(R.id.layout_new_user));
    }

    @NonNull
    public static ActivityHelpLytBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ActivityHelpLytBinding(null, inflater.inflate(R.layout.activity_help_lyt, parent, attachToParent));
    }

    @NonNull
    public static ActivityHelpLytBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Stores the booking only. Unlike setQuestion in the answer-screen binding, it updates no
     * view, so the status, amount and timer views must be written separately.
     */
    public void setBooking(@Nullable com.belmelio.app.model.help.UpcomingBooking booking) {
        this.mBooking = booking;
    }

    @Nullable
    public com.belmelio.app.model.help.UpcomingBooking getBooking() {
        return mBooking;
    }

    public void setDbHelper(@Nullable DbHelper dbHelper) {
        this.mDbHelper = dbHelper;
    }

    @Nullable
    public DbHelper getDbHelper() {
        return mDbHelper;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable id is accepted; set the booking and the helper through their typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    /** The views inside layoutHeader (RelativeLayout). */
    public static final class Header {
        @NonNull
        public final View root;
        @NonNull
        public final android.widget.ImageButton backButton;
        @NonNull
        public final android.widget.ImageView logoView;
        @NonNull
        public final android.widget.Button skipButton;
        @NonNull
        public final android.widget.TextView titleText;

        /**
         * The four header views use the ids btn_tool_bar_back, img_logo, toolbarBtnSkip and
         * txt_title, each searched only inside root.
         */
        public Header(@NonNull View root) {
            this.root = root;
            this.backButton = root.findViewById(R.id.btn_tool_bar_back);
            this.logoView = root.findViewById(R.id.img_logo);
            this.skipButton = root.findViewById(R.id.toolbarBtnSkip);
            this.titleText = root.findViewById(R.id.txt_title);
        }
    }

    /** The views inside layoutNewUser (LinearLayout). */
    public static final class NewUser {
        @NonNull
        public final View root;
        @NonNull
        public final android.widget.Button actionButton;
        @NonNull
        public final android.widget.TextView titleText;
        @NonNull
        public final android.widget.LinearLayout buttonContainer;

        /**
         * buttonContainer (layout_new_user_buttons) is looked up inside this block's root, the
         * view with id layout_new_user.
         */
        public NewUser(@NonNull View root) {
            this.root = root;
            this.actionButton = root.findViewById(R.id.btn_action);
            this.titleText = root.findViewById(R.id.txt_sub_msg);
            this.buttonContainer = root.findViewById(R.id.layout_new_user_buttons);
        }
    }
}
