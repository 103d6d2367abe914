/*
 * Holds fifteen int view identifiers, all blank finals assigned in one static initializer, so none
 * is a compile-time constant: other classes read them at run time and can't use them as switch
 * case labels.
 */
package unnamed;

public final class ViewIds3 {
    public static final int bootomView;
    public static final int content_box;
    public static final int firstArrow;
    public static final int imageBack;
    public static final int imageBuilding;
    public static final int imageGreyDot;
    public static final int imageNext;
    public static final int imageRedDot;
    public static final int secondArrow;
    public static final int thirdArrow;
    public static final int tvGotIt;
    public static final int tv_content;
    public static final int tv_dismiss;
    public static final int tv_skip;
    public static final int tv_title;

    static {
        // Values rise in declaration order but with gaps, such as 2131363332 to 2131363334, so
        // neighbours can't be derived from one another.
        bootomView = 2131362137;
        content_box = 2131362579;
        firstArrow = 2131363015;
        imageBack = 2131363331;
        imageBuilding = 2131363332;
        imageGreyDot = 2131363334;
        imageNext = 2131363336;
        imageRedDot = 2131363337;
        secondArrow = 2131364970;
        thirdArrow = 2131365288;
        tvGotIt = 2131365480;
        tv_content = 2131365725;
        tv_dismiss = 2131365744;
        tv_skip = 2131365916;
        tv_title = 2131365945;
    }
}
