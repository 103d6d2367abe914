/*
 * Holds a lite protocol-buffer message that describes a user's club tier. It carries display
 * strings, an int, two booleans, a nested TierProgress for the next tier, a repeated string list
 * and a repeated list of Benefit2 messages. Instances are built through ClubBuilder: each of its
 * setters first calls copyOnWrite and then passes the builder's own instance to the matching
 * static setter here, so a built or default message is not changed. The protobuf runtime reaches
 * the class through dynamicMethod, which supplies the field schema, new instances, builders, the
 * shared default instance and a lazily created parser. Benefit2 and TierProgress follow the same
 * pattern with fewer fields.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.InputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class ClubTierInfo extends GeneratedMessageLite<ClubTierInfo, ClubTierInfo.ClubBuilder> implements MessageLiteOrBuilder {
    /**
     * Public wire field numbers 1 to 20, listed in the same order as the names handed to
     * newMessageInfo in dynamicMethod; nothing in this class reads them, since the runtime takes
     * its schema from dynamicMethod.
     */
    public static final int HOME_PAGE_BANNER_FIELD_NUMBER = 1;
    public static final int PROFILE_PAGE_HEADER_FIELD_NUMBER = 2;
    public static final int TIER_ICON_FIELD_NUMBER = 3;
    public static final int PROFILE_CIRCLE_ICON_FIELD_NUMBER = 4;
    public static final int TIER_NAME_FIELD_NUMBER = 5;
    public static final int TIER_COLOR_FIELD_NUMBER = 6;
    public static final int TIER_FIELD_NUMBER = 7;
    public static final int POINT_BALANCE_FIELD_NUMBER = 8;
    public static final int COIN_ICON_FIELD_NUMBER = 9;
    public static final int ROOM_NIGHT_FIELD_NUMBER = 10;
    public static final int CLUB_SAVING_FIELD_NUMBER = 11;
    public static final int CURRENCY_SYMBOL_FIELD_NUMBER = 12;
    public static final int SHOW_ANIMATION_FIELD_NUMBER = 13;
    public static final int LOYALTY_PURCHASED_FIELD_NUMBER = 14;
    public static final int NEXT_TIER_FIELD_NUMBER = 15;
    public static final int USER_CLUB_MEMBERSHIP_STATUS_FIELD_NUMBER = 16;
    public static final int USER_CLUB_MEMBERSHIP_ID_FIELD_NUMBER = 17;
    public static final int RED_CLUB_EXPIRY_DATE_FIELD_NUMBER = 18;
    public static final int LOYALTY_SLIDER_FIELD_NUMBER = 19;
    public static final int BENEFITS_FIELD_NUMBER = 20;

    /**
     * Shared empty prototype, created in the static block. getDefaultInstance, the builders and
     * the parser all start from it, so it has to stay unmodified, which is why every builder
     * setter calls copyOnWrite before writing.
     */
    private static final ClubTierInfo DEFAULT_INSTANCE;

    /**
     * Created on the first request for the parser (dynamicMethod case 6); volatile so that a
     * thread reading it outside the lock sees a fully built parser.
     */
    private static volatile Parser<ClubTierInfo> PARSER;

    private boolean loyaltyPurchased_;

    /**
     * Stays null until setNextTier is called; getNextTier hides that by returning TierProgress's
     * default instance instead.
     */
    private ClubTierInfo.TierProgress nextTier_;

    private int roomNight_;

    private boolean showAnimation_;

    /**
     * The string fields start as empty strings, so the getter of a field that was never set
     * returns "".
     */
    private String homePageBanner_ = "";
    private String profilePageHeader_ = "";
    private String tierIcon_ = "";
    private String profileCircleIcon_ = "";
    private String tierName_ = "";
    private String tierColor_ = "";
    private String tier_ = "";
    private String pointBalance_ = "";
    private String coinIcon_ = "";
    private String clubSaving_ = "";
    private String currencySymbol_ = "";
    private String userClubMembershipStatus_ = "";
    private String userClubMembershipId_ = "";
    private String redClubExpiryDate_ = "";

    /**
     * Both lists start as the shared immutable empty list; addAllLoyaltySlider and addAllBenefits
     * swap in a mutable copy before the first append.
     */
    private Internal.ProtobufList<String> loyaltySlider_ = emptyProtobufList();

    private Internal.ProtobufList<ClubTierInfo.Benefit2> benefits_ = emptyProtobufList();

    /**
     * The static setters write straight into the given instance without copying. ClubBuilder calls
     * them only on its own instance after copyOnWrite; calling one on a message already handed out
     * would change it for every holder.
     */
    public static void setUserClubMembershipStatus(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.userClubMembershipStatus_ = value;
    }

    public static void setRedClubExpiryDate(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.redClubExpiryDate_ = value;
    }

    public static void setTierIcon(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.tierIcon_ = value;
    }

    public static void setTier(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.tier_ = value;
    }

    /**
     * Stores the nested message as given; if null is stored, the field reads as unset and
     * getNextTier falls back to the default TierProgress.
     */
    public static void setNextTier(ClubTierInfo clubTierInfo, ClubTierInfo.TierProgress value) {
        clubTierInfo.nextTier_ = value;
    }

    public static void setTierColor(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.tierColor_ = value;
    }

    public static void setProfilePageHeader(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.profilePageHeader_ = value;
    }

    /**
     * Assigns the shared immutable empty list instead of clearing in place, so the next
     * addAllLoyaltySlider call makes a fresh mutable copy before appending.
     */
    public static void clearLoyaltySlider(ClubTierInfo clubTierInfo) {
        clubTierInfo.loyaltySlider_ = emptyProtobufList();
    }

    public static void setCoinIcon(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.coinIcon_ = value;
    }

    /**
     * Appends rather than replaces: with two benefits present and three passed in, the list ends
     * with five, the new ones after the old in the order given.
     */
    public static void addAllBenefits(ClubTierInfo clubTierInfo, ArrayList<ClubTierInfo.Benefit2> benefit2List) {
        Internal.ProtobufList<ClubTierInfo.Benefit2> benefit2List2 = clubTierInfo.benefits_;
        // The current list may be the immutable empty list or another list that can't be written;
        // mutableCopy gives a writable list with the same elements, and without it the append
        // would throw.
        if (!benefit2List2.isModifiable()) {
            clubTierInfo.benefits_ = mutableCopy(benefit2List2);
        }
        // The source comes first and the destination list second; elements are added in iteration
        // order.
        AbstractMessageLite.addAll(benefit2List, clubTierInfo.benefits_);
    }

    public static void setProfileCircleIcon(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.profileCircleIcon_ = value;
    }

    /**
     * Uses the same copy-then-append scheme as addAllBenefits, applied to the string list.
     */
    public static void addAllLoyaltySlider(ClubTierInfo clubTierInfo, ArrayList<String> strList) {
        Internal.ProtobufList<String> loyaltySlider2 = clubTierInfo.loyaltySlider_;
        if (!loyaltySlider2.isModifiable()) {
            clubTierInfo.loyaltySlider_ = mutableCopy(loyaltySlider2);
        }

        AbstractMessageLite.addAll(strList, clubTierInfo.loyaltySlider_);
    }

    public static void setHomePageBanner(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.homePageBanner_ = value;
    }

    public static void setTierName(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.tierName_ = value;
    }

    public static void setPointBalance(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.pointBalance_ = value;
    }

    /**
     * Like clearLoyaltySlider, resets to the shared empty list, so a later addAllBenefits starts
     * from zero elements.
     */
    public static void clearBenefits(ClubTierInfo clubTierInfo) {
        clubTierInfo.benefits_ = emptyProtobufList();
    }

    public static void setClubSaving(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.clubSaving_ = value;
    }

    public static void setCurrencySymbol(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.currencySymbol_ = value;
    }

    public static void setUserClubMembershipId(ClubTierInfo clubTierInfo, String value) {
        clubTierInfo.userClubMembershipId_ = value;
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 gets the memoized isInitialized
        // result, 1 sets it, 2 builds message info, 3 makes a new mutable instance, 4 a new
        // builder, 5 returns the default instance and 6 the parser; any other ordinal throws.
        switch (method.ordinal()) {
            case 0:
                // Always reports 1 (initialized), and case 1 ignores any attempt to store a
                // different result.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Twenty field names plus one class object. The lite runtime finds each Java field
                // by these strings, so renaming a field without updating its string here breaks
                // parsing and serializing. The names run in field-number order, so roomNight_ at
                // index 9 is field 10.
                Object[] objects = new Object[21];
                objects[0] = "homePageBanner_";
                objects[1] = "profilePageHeader_";
                objects[2] = "tierIcon_";
                objects[3] = "profileCircleIcon_";
                objects[4] = "tierName_";
                objects[5] = "tierColor_";
                objects[6] = "tier_";
                objects[7] = "pointBalance_";
                objects[8] = "coinIcon_";
                objects[9] = "roomNight_";
                objects[10] = "clubSaving_";
                objects[11] = "currencySymbol_";
                objects[12] = "showAnimation_";
                objects[13] = "loyaltyPurchased_";
                objects[14] = "nextTier_";
                objects[15] = "userClubMembershipStatus_";
                objects[16] = "userClubMembershipId_";
                objects[17] = "redClubExpiryDate_";
                objects[18] = "loyaltySlider_";
                objects[19] = "benefits_";
                // Element type of the repeated benefits_ message field; it follows the field
                // names.
                objects[20] = ClubTierInfo.Benefit2.class;

                // The encoded schema must stay in step with the objects array, since both describe
                // the same fields in the same order.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\024\0\0\1\024\024\0\2\0\1\u0208\2\u0208\3\u0208\4\u0208\5\u0208\6\u0208\7\u0208\010\u0208\011\u0208\012\4\013\u0208\014\u0208\015\7\016\7\017\011\020\u0208\021\u0208\022\u0208\023\u021a\024\033", objects);
            }
            case 3:
                // Gives copyOnWrite a fresh writable instance, which it fills from the current one
                // before the builder writes.
                return new ClubTierInfo();
            case 4:
                return new ClubBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the read without the lock serves the common case, and
                // the second read inside the lock stops two threads that both saw null from each
                // making a parser.
                Parser<ClubTierInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ClubTierInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setShowAnimation(ClubTierInfo clubTierInfo, boolean value) {
        clubTierInfo.showAnimation_ = value;
    }

    /**
     * Reads one whole message from the stream; malformed bytes raise
     * InvalidProtocolBufferException, which is a subclass of IOException.
     */
    public static ClubTierInfo parseFrom(InputStream fileInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }

    public static ClubTierInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance; ClubBuilder's constructor uses it as its
     * starting instance.
     */
    public static ClubTierInfo getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static void setRoomNight(ClubTierInfo clubTierInfo, int roomNight) {
        clubTierInfo.roomNight_ = roomNight;
    }

    public static void setLoyaltyPurchased(ClubTierInfo clubTierInfo, boolean value) {
        clubTierInfo.loyaltyPurchased_ = value;
    }

    static {
        // This has to run before any builder or parser is used, since both read DEFAULT_INSTANCE;
        // registering it lets the runtime find the default instance by class.
        DEFAULT_INSTANCE = new ClubTierInfo();
        GeneratedMessageLite.registerDefaultInstance(ClubTierInfo.class, DEFAULT_INSTANCE);
    }

    public final boolean getLoyaltyPurchased() {
        return loyaltyPurchased_;
    }

    public final String getCoinIcon() {
        return coinIcon_;
    }

    public final String getTierColor() {
        return tierColor_;
    }

    public final String getProfilePageHeader() {
        return profilePageHeader_;
    }

    public final String getUserClubMembershipStatus() {
        return userClubMembershipStatus_;
    }

    public final String getProfileCircleIcon() {
        return profileCircleIcon_;
    }

    public final String getTier() {
        return tier_;
    }

    public final int getRoomNight() {
        return roomNight_;
    }

    /**
     * Returns the internal list itself rather than a copy, so any change made through it shows in
     * this message.
     */
    public final Internal.ProtobufList<ClubTierInfo.Benefit2> getBenefitsList() {
        return benefits_;
    }

    public final String getHomePageBanner() {
        return homePageBanner_;
    }

    public final Internal.ProtobufList<String> getLoyaltySliderList() {
        return loyaltySlider_;
    }

    /**
     * Never returns null: an unset field yields TierProgress's default instance, whose strings are
     * empty and whose roomNights is 0.
     */
    public final ClubTierInfo.TierProgress getNextTier() {
        ClubTierInfo.TierProgress tierProgress = nextTier_;

        tierProgress = (tierProgress == null) ? ClubTierInfo.TierProgress.getDefaultInstance() : tierProgress;
        return tierProgress;
    }

    public final String getRedClubExpiryDate() {
        return redClubExpiryDate_;
    }

    public final String getCurrencySymbol() {
        return currencySymbol_;
    }

    public final String getClubSaving() {
        return clubSaving_;
    }

    public final String getUserClubMembershipId() {
        return userClubMembershipId_;
    }

    public final String getPointBalance() {
        return pointBalance_;
    }

    public final boolean getShowAnimation() {
        return showAnimation_;
    }

    public final String getTierName() {
        return tierName_;
    }

    public final String getTierIcon() {
        return tierIcon_;
    }

    /**
     * Element type of benefits_. It has an image string (field 1) and a title string (field 2) and
     * is built through BenefitBuilder with the same copy-on-write steps as ClubBuilder.
     */
    public static final class Benefit2 extends GeneratedMessageLite<ClubTierInfo.Benefit2, ClubTierInfo.Benefit2.BenefitBuilder> implements MessageLiteOrBuilder {
        public static final int IMAGE_FIELD_NUMBER = 1;
        public static final int TITLE_FIELD_NUMBER = 2;
        private static final ClubTierInfo.Benefit2 DEFAULT_INSTANCE;
        private static volatile Parser<ClubTierInfo.Benefit2> PARSER;

        private String image_ = "";
        private String title_ = "";

        public static void setTitle(ClubTierInfo.Benefit2 benefit2, String value2) {
            benefit2.title_ = value2;
        }

        public static void setImage(ClubTierInfo.Benefit2 benefit2, String image) {
            benefit2.image_ = image;
        }

        // Dispatches on the ordinal of the requested method.
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Uses the same ordinal mapping as ClubTierInfo.dynamicMethod; only the schema and the
            // types differ.
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // The names array holds only the two strings because no field here needs a
                    // class entry.
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208", new Object[]{"image_", "title_"});
                }
                case 3:
                    return new ClubTierInfo.Benefit2();
                case 4:
                    return new ClubTierInfo.Benefit2.BenefitBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    Parser<ClubTierInfo.Benefit2> parser = PARSER;
                    if (parser == null) {
                        synchronized (ClubTierInfo.Benefit2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static ClubTierInfo.Benefit2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * createBuilder asks dynamicMethod for ordinal 4; the returned builder starts from
         * DEFAULT_INSTANCE.
         */
        public static ClubTierInfo.Benefit2.BenefitBuilder newBuilder() {
            return (ClubTierInfo.Benefit2.BenefitBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        static {
            DEFAULT_INSTANCE = new ClubTierInfo.Benefit2();
            GeneratedMessageLite.registerDefaultInstance(ClubTierInfo.Benefit2.class, DEFAULT_INSTANCE);
        }

        public final String getImage() {
            return image_;
        }

        public final String getTitle() {
            return title_;
        }

        public static final class BenefitBuilder extends GeneratedMessageLite.Builder<ClubTierInfo.Benefit2, ClubTierInfo.Benefit2.BenefitBuilder> implements MessageLiteOrBuilder {
            public BenefitBuilder() {
                super(ClubTierInfo.Benefit2.getDefaultInstance());
            }
            public BenefitBuilder setTitle(String value) {
                // copyOnWrite before each write keeps the builder's instance private to it, so the
                // shared default or a message built earlier is not changed.
                copyOnWrite();
                Benefit2.setTitle(instance, value);
                return this;
            }
            public BenefitBuilder setImage(String value) {
                copyOnWrite();
                Benefit2.setImage(instance, value);
                return this;
            }
        }
    }

    /**
     * Every method follows one pattern: call copyOnWrite, pass instance to the static setter and
     * return this so calls chain. The two addAll methods append, the two clear methods reset
     * lists, and the other methods overwrite one field.
     */
    public static final class ClubBuilder extends GeneratedMessageLite.Builder<ClubTierInfo, ClubTierInfo.ClubBuilder> implements MessageLiteOrBuilder {
        public ClubBuilder() {
            super(ClubTierInfo.getDefaultInstanceForBuilder());
        }
        public ClubBuilder setUserClubMembershipStatus(String value) {
            copyOnWrite();
            ClubTierInfo.setUserClubMembershipStatus(instance, value);
            return this;
        }
        public ClubBuilder setRedClubExpiryDate(String value) {
            copyOnWrite();
            ClubTierInfo.setRedClubExpiryDate(instance, value);
            return this;
        }
        public ClubBuilder setTierIcon(String value) {
            copyOnWrite();
            ClubTierInfo.setTierIcon(instance, value);
            return this;
        }
        public ClubBuilder setTier(String value) {
            copyOnWrite();
            ClubTierInfo.setTier(instance, value);
            return this;
        }
        public ClubBuilder setNextTier(ClubTierInfo.TierProgress value) {
            copyOnWrite();
            ClubTierInfo.setNextTier(instance, value);
            return this;
        }
        public ClubBuilder setTierColor(String value) {
            copyOnWrite();
            ClubTierInfo.setTierColor(instance, value);
            return this;
        }
        public ClubBuilder setProfilePageHeader(String value) {
            copyOnWrite();
            ClubTierInfo.setProfilePageHeader(instance, value);
            return this;
        }
        public ClubBuilder clearLoyaltySlider() {
            copyOnWrite();
            ClubTierInfo.clearLoyaltySlider(instance);
            return this;
        }
        public ClubBuilder setCoinIcon(String value) {
            copyOnWrite();
            ClubTierInfo.setCoinIcon(instance, value);
            return this;
        }
        public ClubBuilder addAllBenefits(java.util.List<ClubTierInfo.Benefit2> values) {
            copyOnWrite();
            // Copies the caller's list into a new ArrayList to fit the static method's parameter
            // type; the Benefit2 elements themselves are shared, not copied.
            ClubTierInfo.addAllBenefits(instance, new java.util.ArrayList<>(values));
            return this;
        }
        public ClubBuilder setProfileCircleIcon(String value) {
            copyOnWrite();
            ClubTierInfo.setProfileCircleIcon(instance, value);
            return this;
        }
        public ClubBuilder addAllLoyaltySlider(java.util.List<String> values) {
            copyOnWrite();
            ClubTierInfo.addAllLoyaltySlider(instance, new java.util.ArrayList<>(values));
            return this;
        }
        public ClubBuilder setHomePageBanner(String value) {
            copyOnWrite();
            ClubTierInfo.setHomePageBanner(instance, value);
            return this;
        }
        public ClubBuilder setTierName(String value) {
            copyOnWrite();
            ClubTierInfo.setTierName(instance, value);
            return this;
        }
        public ClubBuilder setPointBalance(String value) {
            copyOnWrite();
            ClubTierInfo.setPointBalance(instance, value);
            return this;
        }
        /**
         * Removes all benefits, so a following addAllBenefits starts from an empty list.
         */
        public ClubBuilder clearBenefits() {
            copyOnWrite();
            ClubTierInfo.clearBenefits(instance);
            return this;
        }
        public ClubBuilder setClubSaving(String value) {
            copyOnWrite();
            ClubTierInfo.setClubSaving(instance, value);
            return this;
        }
        public ClubBuilder setCurrencySymbol(String value) {
            copyOnWrite();
            ClubTierInfo.setCurrencySymbol(instance, value);
            return this;
        }
        public ClubBuilder setUserClubMembershipId(String value) {
            copyOnWrite();
            ClubTierInfo.setUserClubMembershipId(instance, value);
            return this;
        }
        public ClubBuilder setShowAnimation(boolean value) {
            copyOnWrite();
            ClubTierInfo.setShowAnimation(instance, value);
            return this;
        }
        public ClubBuilder setRoomNight(int value) {
            copyOnWrite();
            ClubTierInfo.setRoomNight(instance, value);
            return this;
        }
        public ClubBuilder setLoyaltyPurchased(boolean value) {
            copyOnWrite();
            ClubTierInfo.setLoyaltyPurchased(instance, value);
            return this;
        }
    }

    /**
     * Nested message for the next tier, with six strings and the int roomNights at field 6.
     * ClubTierInfo holds it in nextTier_, and TierProgressBuilder writes to it by copy-on-write.
     */
    public static final class TierProgress extends GeneratedMessageLite<ClubTierInfo.TierProgress, ClubTierInfo.TierProgress.TierProgressBuilder> implements MessageLiteOrBuilder {
        public static final int TIER_NAME_FIELD_NUMBER = 1;
        public static final int PROGRESS_HEADER_FIELD_NUMBER = 2;
        public static final int PROGRESS_COLOR_FIELD_NUMBER = 3;
        public static final int CTA_FIELD_NUMBER = 4;
        public static final int PROGRESS_MESSAGE_FIELD_NUMBER = 5;
        public static final int ROOM_NIGHTS_FIELD_NUMBER = 6;
        public static final int TIER_FIELD_NUMBER = 7;
        private static final ClubTierInfo.TierProgress DEFAULT_INSTANCE;
        private static volatile Parser<ClubTierInfo.TierProgress> PARSER;

        /**
         * Defaults to 0, which is also what ClubTierInfo.getNextTier's fallback default instance
         * reports.
         */
        private int roomNights_;

        private String tierName_ = "";
        private String progressHeader_ = "";
        private String progressColor_ = "";
        private String cta_ = "";
        private String progressMessage_ = "";
        private String tier_ = "";

        public static void setProgressMessage(ClubTierInfo.TierProgress tierProgress, String value) {
            tierProgress.progressMessage_ = value;
        }

        public static void setProgressColor(ClubTierInfo.TierProgress tierProgress, String value) {
            tierProgress.progressColor_ = value;
        }

        public static void setProgressHeader(ClubTierInfo.TierProgress tierProgress, String value) {
            tierProgress.progressHeader_ = value;
        }

        public static void setCta(ClubTierInfo.TierProgress tierProgress, String value) {
            tierProgress.cta_ = value;
        }

        public static void setTierName(ClubTierInfo.TierProgress tierProgress, String value) {
            tierProgress.tierName_ = value;
        }

        public static void setTier(ClubTierInfo.TierProgress tierProgress, String value) {
            tierProgress.tier_ = value;
        }

        // Dispatches on the ordinal of the requested method.
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    // Seven names in field-number order 1 to 7; roomNights_ is sixth, between
                    // progressMessage_ and tier_, matching field 6.
                    Object[] objects = new Object[7];
                    objects[0] = "tierName_";
                    objects[1] = "progressHeader_";
                    objects[2] = "progressColor_";
                    objects[3] = "cta_";
                    objects[4] = "progressMessage_";
                    objects[5] = "roomNights_";
                    objects[6] = "tier_";
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\7\0\0\1\7\7\0\0\0\1\u0208\2\u0208\3\u0208\4\u0208\5\u0208\6\4\7\u0208", objects);
                }
                case 3:
                    return new ClubTierInfo.TierProgress();
                case 4:
                    return new ClubTierInfo.TierProgress.TierProgressBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    Parser<ClubTierInfo.TierProgress> parser = PARSER;
                    if (parser == null) {
                        synchronized (ClubTierInfo.TierProgress.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                }
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * A TierProgress for ClubBuilder.setNextTier can be built here; the builder starts from
         * DEFAULT_INSTANCE by way of createBuilder.
         */
        public static ClubTierInfo.TierProgress.TierProgressBuilder newBuilder() {
            return (ClubTierInfo.TierProgress.TierProgressBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Returns the same object as getDefaultInstance; TierProgressBuilder's constructor starts
         * from it.
         */
        public static ClubTierInfo.TierProgress getDefaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        public static ClubTierInfo.TierProgress getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void setRoomNights(ClubTierInfo.TierProgress tierProgress, int roomNight) {
            tierProgress.roomNights_ = roomNight;
        }

        static {
            DEFAULT_INSTANCE = new ClubTierInfo.TierProgress();
            GeneratedMessageLite.registerDefaultInstance(ClubTierInfo.TierProgress.class, DEFAULT_INSTANCE);
        }

        public final int getRoomNights() {
            return roomNights_;
        }

        public final String getTierName() {
            return tierName_;
        }

        public final String getProgressColor() {
            return progressColor_;
        }

        public final String getTier() {
            return tier_;
        }

        public final String getCta() {
            return cta_;
        }

        public final String getProgressHeader() {
            return progressHeader_;
        }

        public final String getProgressMessage() {
            return progressMessage_;
        }

        public static final class TierProgressBuilder extends GeneratedMessageLite.Builder<ClubTierInfo.TierProgress, ClubTierInfo.TierProgress.TierProgressBuilder> implements MessageLiteOrBuilder {
            public TierProgressBuilder() {
                super(ClubTierInfo.TierProgress.getDefaultInstanceForBuilder());
            }
            public TierProgressBuilder setProgressMessage(String value) {
                copyOnWrite();
                TierProgress.setProgressMessage(instance, value);
                return this;
            }
            public TierProgressBuilder setProgressColor(String value) {
                copyOnWrite();
                TierProgress.setProgressColor(instance, value);
                return this;
            }
            public TierProgressBuilder setProgressHeader(String value) {
                copyOnWrite();
                TierProgress.setProgressHeader(instance, value);
                return this;
            }
            public TierProgressBuilder setCta(String value) {
                copyOnWrite();
                TierProgress.setCta(instance, value);
                return this;
            }
            public TierProgressBuilder setTierName(String value) {
                copyOnWrite();
                TierProgress.setTierName(instance, value);
                return this;
            }
            public TierProgressBuilder setTier(String value) {
                copyOnWrite();
                TierProgress.setTier(instance, value);
                return this;
            }
            /**
             * Overwrites the count; any int value, including 0 and negatives, is stored as given.
             */
            public TierProgressBuilder setRoomNights(int value) {
                copyOnWrite();
                TierProgress.setRoomNights(instance, value);
                return this;
            }
        }
    }
}
