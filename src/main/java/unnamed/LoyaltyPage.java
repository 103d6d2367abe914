/*
 * Holds the content of a loyalty page as a protobuf-lite message tree: the outer message carries a
 * terms string, a boolean flag, two optional nested messages and four repeated lists, and each
 * nested class is a message of its own with string, boolean or list fields. Every class follows
 * one pattern: a default instance registered at class load, static setters that write fields
 * directly, plain getters, a dynamicMethod the protobuf runtime calls for schema info, new
 * instances, builders and a parser, and a Builder whose methods copy-on-write before delegating to
 * those static setters. Data arrives either through parseFrom, which fills a fresh instance from
 * the stream, or through builders whose build() returns the finished message. Repeated fields
 * start as the shared empty list and are swapped for a mutable copy before the first element is
 * added.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Outer message of the tree. Its fields are written only by the static helpers below, which the
 * nested builder calls after copyOnWrite, and by the runtime while parsing; the getters never
 * return null for any field.
 */
public final class LoyaltyPage extends GeneratedMessageLite<LoyaltyPage, LoyaltyPage.LoyaltyPageBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Field tags for callers. The runtime does not read these constants; it takes its tags from
     * the message-info string in dynamicMethod, so a tag change has to be made in both places.
     */
    public static final int DATAAVAILABLE_FIELD_NUMBER = 8;
    public static final int FAQ_FIELD_NUMBER = 1;
    public static final int HOWITWORK_FIELD_NUMBER = 2;
    public static final int LOYALTYICONS_FIELD_NUMBER = 6;
    public static final int POINTERBOOSTER_FIELD_NUMBER = 3;
    public static final int REDCLUBTIER_FIELD_NUMBER = 4;
    public static final int TERMS_FIELD_NUMBER = 7;
    public static final int TOPBENEFITS_FIELD_NUMBER = 5;
    /**
     * Shared prototype for this message type. Builders start from it, getTopBenefits-style getters
     * of other messages return their own type's counterpart, and parseFrom uses it to find the
     * schema; it is never handed to a setter.
     */
    private static final LoyaltyPage DEFAULT_INSTANCE;

    static {
        // Creating the instance here, before registration, means the constructor's defaults are in
        // place by the time any other thread can look it up.
        DEFAULT_INSTANCE = new LoyaltyPage();
        // Registration lets the runtime find the default instance by class, which it needs when it
        // parses this type as a nested or repeated field of another message.
        GeneratedMessageLite.registerDefaultInstance(LoyaltyPage.class, DEFAULT_INSTANCE);
    }

    /**
     * Never null: the constructor starts it at a non-null value, setTerms rejects null through
     * getClass(), and clearTerms copies the default instance's value.
     */
    private String terms_;
    /**
     * Each repeated field starts as the library's shared empty list, which reports itself as not
     * modifiable; the addAll helpers replace it with a private mutable copy before writing, so the
     * shared list is never changed.
     */
    private Internal.ProtobufList<Faq2> faq_;
    private Internal.ProtobufList<HowItWork2> howItWork_;
    private Internal.ProtobufList<PointerBooster> pointerBooster_;
    private Internal.ProtobufList<RedClubTier> redclubTier_;
    /**
     * Null means the field is unset. Reading goes through getTopBenefits, which substitutes the
     * default instance, so callers see an empty message rather than null.
     */
    private TopBenefits topBenefits_;
    private LoyaltyIcons loyaltyIcons_;
    /**
     * Starts false by Java's default; nothing in this class ever sets it back to false once set.
     */
    private boolean dataAvailable_;

    /**
     * Gives every reference field a non-null start value. Runs for the default instance, for new
     * mutable instances requested by the runtime, and therefore for every message the parser
     * fills.
     */
    public LoyaltyPage() {
        this.terms_ = "";
        this.faq_ = emptyProtobufList();
        this.howItWork_ = emptyProtobufList();
        this.pointerBooster_ = emptyProtobufList();
        this.redclubTier_ = emptyProtobufList();
    }

    /**
     * Parses a whole message from the stream using the default instance as the schema source.
     * Stream failures surface as IOException, and malformed bytes as the library's parse
     * exception, which extends it.
     */
    public static LoyaltyPage parseFrom(InputStream fileInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }

    /**
     * Returns the one shared default; the Builder's constructor starts from this object.
     */
    public static LoyaltyPage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same object as getDefaultInstance(); both names resolve to the one static field.
     */
    public static LoyaltyPage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Both getClass() calls exist only to throw NullPointerException early, so neither a null page
     * nor a null value can be stored; clearing goes through clearLoyaltyIcons instead.
     */
    public static void setLoyaltyIcons(LoyaltyPage loyaltyPage, LoyaltyIcons loyaltyIcons) {
        loyaltyPage.getClass();
        loyaltyIcons.getClass();
        loyaltyPage.loyaltyIcons_ = loyaltyIcons;
    }

    /**
     * After this, getLoyaltyIcons returns the shared LoyaltyIcons default again, so a cleared
     * field reads the same as one never set.
     */
    public static void clearLoyaltyIcons(LoyaltyPage loyaltyPage) {
        loyaltyPage.loyaltyIcons_ = null;
    }

    /**
     * Same null rules as setLoyaltyIcons: a null page or a null value throws before any field
     * changes.
     */
    public static void setTopBenefits(LoyaltyPage loyaltyPage, TopBenefits topBenefits) {
        loyaltyPage.getClass();
        topBenefits.getClass();
        loyaltyPage.topBenefits_ = topBenefits;
    }

    /**
     * Sets the reference back to null rather than to the default instance, keeping "unset"
     * distinct in memory while getTopBenefits hides the difference from readers.
     */
    public static void clearTopBenefits(LoyaltyPage loyaltyPage) {
        loyaltyPage.topBenefits_ = null;
    }

    /**
     * Takes no value and can only raise the flag; a page that has it set keeps it set.
     */
    public static void setDataAvailable(LoyaltyPage loyaltyPage) {
        loyaltyPage.dataAvailable_ = true;
    }

    /**
     * The value is null-checked before assignment, so terms_ keeps its never-null rule.
     */
    public static void setTerms(LoyaltyPage loyaltyPage, String str) {
        loyaltyPage.getClass();
        str.getClass();
        loyaltyPage.terms_ = str;
    }

    /**
     * Copies the default instance's value instead of writing a literal, so a cleared page always
     * matches a freshly constructed one.
     */
    public static void clearTerms(LoyaltyPage loyaltyPage) {
        loyaltyPage.getClass();
        loyaltyPage.terms_ = DEFAULT_INSTANCE.terms_;
    }

    /**
     * Check-then-copy step: on a new page faq_ is the shared empty list, isModifiable() is false,
     * so a mutable copy replaces it before adding. A second call finds the private list and
     * appends directly, so adding 2 items and then 3 leaves 5 in insertion order.
     */
    public static void addAllFaq(LoyaltyPage loyaltyPage, Iterable<? extends Faq2> iterable) {
        Internal.ProtobufList<Faq2> faq = loyaltyPage.faq_;
        if (!faq.isModifiable()) {
            loyaltyPage.faq_ = GeneratedMessageLite.mutableCopy(faq);
        }
        // Appends in the iterable's order to whichever list is now in the field; re-reading the
        // field here matters, since the local variable may still point at the old unmodifiable
        // list.
        AbstractMessageLite.addAll(iterable, loyaltyPage.faq_);
    }

    /**
     * Replaces the list instead of clearing it in place, so a list obtained earlier from
     * getFaqList keeps its elements.
     */
    public static void clearFaq(LoyaltyPage loyaltyPage) {
        loyaltyPage.getClass();
        loyaltyPage.faq_ = emptyProtobufList();
    }

    /**
     * Same copy-before-add rule as addAllFaq; writing straight into an unmodifiable list would
     * throw, which is why the modifiability check comes first.
     */
    public static void addAllHowItWork(LoyaltyPage loyaltyPage, Iterable<? extends HowItWork2> iterable) {
        Internal.ProtobufList<HowItWork2> howItWork = loyaltyPage.howItWork_;
        if (!howItWork.isModifiable()) {
            loyaltyPage.howItWork_ = GeneratedMessageLite.mutableCopy(howItWork);
        }
        // Reads loyaltyPage.howItWork_ again rather than the local copy, because the branch above
        // may have swapped the field for a new list.
        AbstractMessageLite.addAll(iterable, loyaltyPage.howItWork_);
    }

    /**
     * Assigns the shared empty list; the next addAllHowItWork call will copy it before writing.
     */
    public static void clearHowItWork(LoyaltyPage loyaltyPage) {
        loyaltyPage.getClass();
        loyaltyPage.howItWork_ = emptyProtobufList();
    }

    /**
     * Copies the booster list only when it is not yet modifiable, so repeated calls on one page
     * pay for the copy once.
     */
    public static void addAllPointerBooster(LoyaltyPage loyaltyPage, Iterable<? extends PointerBooster> iterable) {
        Internal.ProtobufList<PointerBooster> pointerBooster = loyaltyPage.pointerBooster_;
        if (!pointerBooster.isModifiable()) {
            loyaltyPage.pointerBooster_ = GeneratedMessageLite.mutableCopy(pointerBooster);
        }
        AbstractMessageLite.addAll(iterable, loyaltyPage.pointerBooster_);
    }

    /**
     * Drops the reference to the old list without touching its contents.
     */
    public static void clearPointerBooster(LoyaltyPage loyaltyPage) {
        loyaltyPage.getClass();
        loyaltyPage.pointerBooster_ = emptyProtobufList();
    }

    /**
     * Follows the same swap-then-append steps as the other list adders, keeping each page's tier
     * list private to that page.
     */
    public static void addAllRedclubTier(LoyaltyPage loyaltyPage, Iterable<? extends RedClubTier> iterable) {
        Internal.ProtobufList<RedClubTier> redclubTier = loyaltyPage.redclubTier_;
        if (!redclubTier.isModifiable()) {
            loyaltyPage.redclubTier_ = GeneratedMessageLite.mutableCopy(redclubTier);
        }
        AbstractMessageLite.addAll(iterable, loyaltyPage.redclubTier_);
    }

    /**
     * Resets to the shared empty list; any list returned earlier stays as it was.
     */
    public static void clearRedclubTier(LoyaltyPage loyaltyPage) {
        loyaltyPage.getClass();
        loyaltyPage.redclubTier_ = emptyProtobufList();
    }

    /**
     * Returns the field itself, not a copy. On a message from build() or parseFrom the runtime has
     * made the list unmodifiable, so callers needing to change it should copy it first.
     */
    public Internal.ProtobufList<Faq2> getFaqList() {
        return this.faq_;
    }

    /**
     * Never null, by the rules kept on terms_.
     */
    public String getTerms() {
        return this.terms_;
    }

    /**
     * Live list of boosters; same no-copy behaviour as getFaqList.
     */
    public Internal.ProtobufList<PointerBooster> getPointerBoosterList() {
        return this.pointerBooster_;
    }

    public Internal.ProtobufList<RedClubTier> getRedclubTierList() {
        return this.redclubTier_;
    }

    public Internal.ProtobufList<HowItWork2> getHowItWorkList() {
        return this.howItWork_;
    }

    /**
     * Hides the unset state: a null field reads as the shared TopBenefits default, so callers can
     * chain getters without null checks.
     */
    public TopBenefits getTopBenefits() {
        TopBenefits topBenefits = this.topBenefits_;
        return topBenefits == null ? TopBenefits.defaultInstance() : topBenefits;
    }

    /**
     * False on any page that never had setDataAvailable called.
     */
    public boolean getDataAvailable() {
        return this.dataAvailable_;
    }

    /**
     * Returns the shared LoyaltyIcons default when the field is unset, so this getter never
     * returns null.
     */
    public LoyaltyIcons getLoyaltyIcons() {
        LoyaltyIcons loyaltyIcons = this.loyaltyIcons_;
        return loyaltyIcons == null ? LoyaltyIcons.defaultInstance() : loyaltyIcons;
    }

    // Protobuf-lite dispatch: the ordinal selects memoized init state, message info, new instance,
    // new builder, default instance or the lazily created parser.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            // Reporting 1 tells the runtime every instance is initialized, since this schema has
            // no field whose absence would fail a check.
            case 0:
                return (byte) 1;
            // The runtime's request to store a memoized result needs no action, because the answer
            // above is constant.
            case 1:
                return null;
            case 2:
                // The object array lists fields in schema order, with the element class after each
                // repeated message field. The names must match the Java field names exactly,
                // because the runtime binds them by reflection; renaming a field or reordering the
                // array breaks parsing and serialization.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\010\0\0\1\010\010\0\4\0\1\033\2\033\3\033\4\033\5\011\6\011\7\u0208\010\7",
                            new Object[]{"faq_", Faq2.class, "howItWork_", HowItWork2.class, "pointerBooster_", PointerBooster.class, "redclubTier_", RedClubTier.class, "topBenefits_", "loyaltyIcons_", "terms_", "dataAvailable_"});
            case 3:
                // Fresh mutable instance; the parser fills it and builders copy into it during
                // copyOnWrite.
                return new LoyaltyPage();
            case 4:
                // Builder for this type; its constructor starts from the default instance.
                return new LoyaltyPageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once into a local so the common path, with the parser
                // already created, costs a single volatile read and no lock.
                Parser<LoyaltyPage> messageParser2 = PARSER;
                if (messageParser2 == null) {
                    // Lock taken only when no parser exists yet; the check inside the block stops
                    // a second thread that waited here from replacing the parser the first thread
                    // stored.
                    synchronized (LoyaltyPage.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            // Published after construction completes; the field being volatile
                            // makes the finished parser visible to threads that never enter the
                            // lock.
                            PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
            default:
                // Any other request from the runtime is rejected instead of being answered with a
                // wrong value.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Stays null until the runtime first asks for a parser through dynamicMethod.
     */
    private static volatile Parser<LoyaltyPage> PARSER;

    /**
     * Nested message holding two strings; LoyaltyPage keeps at most one of these, and reads of an
     * unset one return this class's default instance.
     */
    public static final class LoyaltyIcons extends GeneratedMessageLite<LoyaltyIcons, LoyaltyIcons.LoyaltyIconsBuilder>
            implements MessageLiteOrBuilder {
        public static final int CLUB_ICON_FIELD_NUMBER = 1;
        public static final int RED_POINT_ICON_FIELD_NUMBER = 2;
        /**
         * Prototype for LoyaltyIcons, registered at class load as with the outer message.
         */
        private static final LoyaltyIcons DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LoyaltyIcons();
            GeneratedMessageLite.registerDefaultInstance(LoyaltyIcons.class, DEFAULT_INSTANCE);
        }

        /**
         * Both strings start non-null in the constructor.
         */
        private String clubIcon_;
        private String redPointIcon_;

        public LoyaltyIcons() {
            this.clubIcon_ = "";
            this.redPointIcon_ = "";
        }

        /**
         * createBuilder on the default instance yields a builder whose first write copies the
         * defaults, so the prototype itself is never changed.
         */
        public static LoyaltyIconsBuilder newBuilder() {
            return (LoyaltyIconsBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static LoyaltyIcons getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Alias of getDefaultInstance; LoyaltyPage.getLoyaltyIcons uses this name.
         */
        public static LoyaltyIcons defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The getClass() call throws NullPointerException when no message is given; the value is
         * stored as passed.
         */
        public static void setRedPointIcon(LoyaltyIcons loyaltyIcons, String str) {
            loyaltyIcons.getClass();
            loyaltyIcons.redPointIcon_ = str;
        }

        /**
         * Same pattern as setRedPointIcon: the target message is null-checked, then the field is
         * written.
         */
        public static void setClubIcon(LoyaltyIcons loyaltyIcons, String str) {
            loyaltyIcons.getClass();
            loyaltyIcons.clubIcon_ = str;
        }

        /**
         * Returns the field directly, without copying.
         */
        public String getClubIcon() {
            return this.clubIcon_;
        }

        public String getRedPointIcon() {
            return this.redPointIcon_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Schema for two string fields, listed in the same order as the names in the
                    // array; both names must match the declared fields.
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208",
                            new Object[]{"clubIcon_", "redPointIcon_"});
                case 3:
                    return new LoyaltyIcons();
                case 4:
                    return new LoyaltyIconsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Same double-checked lazy creation as the outer message, locking on this
                    // class so each message type gets its own parser.
                    Parser<LoyaltyIcons> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (LoyaltyIcons.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Created on first request; volatile so every thread sees the finished parser.
         */
        private static volatile Parser<LoyaltyIcons> PARSER;

        /**
         * Each setter first calls copyOnWrite, which gives the builder its own instance when the
         * current one is shared, so a message already returned by build() is not changed by later
         * calls.
         */
        public static final class LoyaltyIconsBuilder
                extends GeneratedMessageLite.Builder<LoyaltyIcons, LoyaltyIconsBuilder>
                implements MessageLiteOrBuilder {
            /**
             * Starting from the default instance means an unused builder builds a message equal to
             * the default.
             */
            public LoyaltyIconsBuilder() {
                super(LoyaltyIcons.getDefaultInstance());
            }
            /**
             * Delegates to the static setter on the builder's private instance and returns the
             * builder for chaining.
             */
            public LoyaltyIconsBuilder setRedPointIcon(String value) {
                copyOnWrite();
                LoyaltyIcons.setRedPointIcon(instance, value);
                return this;
            }
            public LoyaltyIconsBuilder setClubIcon(String value) {
                copyOnWrite();
                LoyaltyIcons.setClubIcon(instance, value);
                return this;
            }
        }
    }

    /**
     * Nested message with a repeated list of Benefit2 plus an icon and a title string; the page
     * holds at most one.
     */
    public static final class TopBenefits extends GeneratedMessageLite<TopBenefits, TopBenefits.TopBenefitsBuilder>
            implements MessageLiteOrBuilder {
        public static final int BENEFITS_FIELD_NUMBER = 1;
        public static final int ICON_FIELD_NUMBER = 2;
        public static final int TITLE_FIELD_NUMBER = 3;
        private static final TopBenefits DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TopBenefits();
            GeneratedMessageLite.registerDefaultInstance(TopBenefits.class, DEFAULT_INSTANCE);
        }

        /**
         * Starts as the shared empty list, which addAllBenefits swaps for a mutable copy on first
         * use.
         */
        private Internal.ProtobufList<Benefit2> benefits_;
        private String icon_;
        private String title_;

        public TopBenefits() {
            this.benefits_ = emptyProtobufList();
            this.icon_ = "";
            this.title_ = "";
        }

        public static TopBenefits getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TopBenefits defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns a builder that starts from defaults; its addAllBenefits is the way to fill the
         * list.
         */
        public static TopBenefitsBuilder newBuilder() {
            return (TopBenefitsBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Takes an ArrayList rather than any Iterable; the builder converts its argument to fit.
         * The list is copied first if it is still the shared or frozen one.
         */
        public static void addAllBenefits(TopBenefits topBenefits,
                                          ArrayList<? extends Benefit2> arrayList) {
            Internal.ProtobufList<Benefit2> benefits = topBenefits.benefits_;
            if (!benefits.isModifiable()) {
                topBenefits.benefits_ = GeneratedMessageLite.mutableCopy(benefits);
            }
            // Appends after any elements already present, so calling twice accumulates rather than
            // replaces.
            AbstractMessageLite.addAll(arrayList, topBenefits.benefits_);
        }

        public static void setIcon(TopBenefits topBenefits, String str) {
            topBenefits.getClass();
            topBenefits.icon_ = str;
        }

        public static void setTitle(TopBenefits topBenefits, String str) {
            topBenefits.getClass();
            topBenefits.title_ = str;
        }

        /**
         * Live list; after build() it is unmodifiable.
         */
        public Internal.ProtobufList<Benefit2> getBenefitsList() {
            return this.benefits_;
        }

        public String getIcon() {
            return this.icon_;
        }

        public String getTitle() {
            return this.title_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Schema for one repeated message field followed by two strings; the Benefit2
                    // class after "benefits_" tells the runtime which type each element parses
                    // into.
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\1\0\1\033\2\u0208\3\u0208",
                            new Object[]{"benefits_", Benefit2.class, "icon_", "title_"});
                case 3:
                    return new TopBenefits();
                case 4:
                    return new TopBenefitsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Lazy parser creation with the lock on TopBenefits.class, separate from every
                    // other message type's lock.
                    Parser<TopBenefits> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (TopBenefits.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Null until first requested.
         */
        private static volatile Parser<TopBenefits> PARSER;

        public static final class TopBenefitsBuilder
                extends GeneratedMessageLite.Builder<TopBenefits, TopBenefitsBuilder>
                implements MessageLiteOrBuilder {
            public TopBenefitsBuilder() {
                super(TopBenefits.getDefaultInstance());
            }
            /**
             * Wraps the values in a new ArrayList to match the static helper's parameter type; a
             * null list throws from the ArrayList constructor before the copyOnWrite'd instance
             * changes.
             */
            public TopBenefitsBuilder addAllBenefits(java.util.List<Benefit2> values) {
                copyOnWrite();
                TopBenefits.addAllBenefits(instance, new java.util.ArrayList<>(values));
                return this;
            }
            /**
             * Sets the icon on the builder's own copy; chaining returns the same builder.
             */
            public TopBenefitsBuilder setIcon(String value) {
                copyOnWrite();
                TopBenefits.setIcon(instance, value);
                return this;
            }
            public TopBenefitsBuilder setTitle(String value) {
                copyOnWrite();
                TopBenefits.setTitle(instance, value);
                return this;
            }
        }
    }

    /**
     * One tier of the page's list: a repeated TierBenefit2 list, eight strings and one boolean.
     */
    public static final class RedClubTier extends GeneratedMessageLite<RedClubTier, RedClubTier.RedClubTierBuilder>
            implements MessageLiteOrBuilder {
        public static final int BENEFIT_FIELD_NUMBER = 1;
        public static final int COIN_ICON_FIELD_NUMBER = 9;
        public static final int IS_PURCHASE_ALLOWED_FIELD_NUMBER = 8;
        public static final int ROOM_NIGHTS_FIELD_NUMBER = 2;
        public static final int TIER_COLOR_FIELD_NUMBER = 4;
        public static final int TIER_FIELD_NUMBER = 3;
        public static final int TIER_ICON_DISABLED_FIELD_NUMBER = 10;
        public static final int TIER_ICON_FIELD_NUMBER = 5;
        public static final int TIER_MESSAGE_FIELD_NUMBER = 6;
        public static final int TIER_NAME_FIELD_NUMBER = 7;
        private static final RedClubTier DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new RedClubTier();
            GeneratedMessageLite.registerDefaultInstance(RedClubTier.class, DEFAULT_INSTANCE);
        }

        /**
         * Starts false; set only through setIsPurchaseAllowed, which can set either value.
         */
        private boolean isPurchaseAllowed_;
        /**
         * Shared empty list until addAllBenefit copies it.
         */
        private Internal.ProtobufList<TierBenefit2> benefit_;
        private String roomNights_;
        private String tier_;
        private String tierColor_;
        private String tierIcon_;
        private String tierMessage_;
        private String tierName_;
        private String coinIcon_;
        private String tierIconDisabled_;

        /**
         * Every string field gets a non-null start value; the boolean keeps Java's false.
         */
        public RedClubTier() {
            this.benefit_ = emptyProtobufList();
            this.roomNights_ = "";
            this.tier_ = "";
            this.tierColor_ = "";
            this.tierIcon_ = "";
            this.tierMessage_ = "";
            this.tierName_ = "";
            this.coinIcon_ = "";
            this.tierIconDisabled_ = "";
        }

        public static RedClubTier getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder starting from the tier defaults.
         */
        public static RedClubTierBuilder newBuilder() {
            return (RedClubTierBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static void setCoinIcon(RedClubTier redClubTier, String str) {
            redClubTier.getClass();
            redClubTier.coinIcon_ = str;
        }

        /**
         * Primitive value, so no null check is needed or done; the message itself is dereferenced
         * by the assignment and throws if null.
         */
        public static void setIsPurchaseAllowed(RedClubTier redClubTier, boolean allowed) {
            redClubTier.isPurchaseAllowed_ = allowed;
        }

        /**
         * Null-checks the message, then stores the string as passed.
         */
        public static void setRoomNights(RedClubTier redClubTier, String str) {
            redClubTier.getClass();
            redClubTier.roomNights_ = str;
        }

        public static void setTier(RedClubTier redClubTier, String str) {
            redClubTier.getClass();
            redClubTier.tier_ = str;
        }

        public static void setTierColor(RedClubTier redClubTier, String str) {
            redClubTier.getClass();
            redClubTier.tierColor_ = str;
        }

        public static void setTierIcon(RedClubTier redClubTier, String str) {
            redClubTier.getClass();
            redClubTier.tierIcon_ = str;
        }

        public static void setTierIconDisabled(RedClubTier redClubTier, String str) {
            redClubTier.getClass();
            redClubTier.tierIconDisabled_ = str;
        }

        public static void setTierMessage(RedClubTier redClubTier, String str) {
            redClubTier.getClass();
            redClubTier.tierMessage_ = str;
        }

        public static void setTierName(RedClubTier redClubTier, String str) {
            redClubTier.getClass();
            redClubTier.tierName_ = str;
        }

        /**
         * Swaps in a mutable copy when the benefit list is not modifiable, then appends in list
         * order.
         */
        public static void addAllBenefit(RedClubTier redClubTier,
                                         ArrayList<? extends TierBenefit2> arrayList) {
            Internal.ProtobufList<TierBenefit2> benefit = redClubTier.benefit_;
            if (!benefit.isModifiable()) {
                redClubTier.benefit_ = GeneratedMessageLite.mutableCopy(benefit);
            }
            AbstractMessageLite.addAll(arrayList, redClubTier.benefit_);
        }

        /**
         * Returns the field itself; callers must not assume it can be changed.
         */
        public Internal.ProtobufList<TierBenefit2> getBenefitList() {
            return this.benefit_;
        }

        public String getRoomNights() {
            return this.roomNights_;
        }

        public String getTier() {
            return this.tier_;
        }

        public String getTierColor() {
            return this.tierColor_;
        }

        public String getTierIcon() {
            return this.tierIcon_;
        }

        public String getTierMessage() {
            return this.tierMessage_;
        }

        public String getTierName() {
            return this.tierName_;
        }

        /**
         * Reflects the last value given to setIsPurchaseAllowed, or false.
         */
        public boolean getIsPurchaseAllowed() {
            return this.isPurchaseAllowed_;
        }

        public String getTierIconDisabled() {
            return this.tierIconDisabled_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Schema for ten fields: one repeated message list, then strings and one
                    // boolean, in the order of the name array. The array's order and names must
                    // stay in step with the declared fields and the string.
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\012\0\0\1\012\012\0\1\0\1\033\2\u0208\3\u0208\4\u0208\5\u0208\6\u0208\7\u0208\010\7\011\u0208\012\u0208",
                            new Object[]{"benefit_", TierBenefit2.class, "roomNights_", "tier_",
                                    "tierColor_", "tierIcon_", "tierMessage_", "tierName_",
                                    "isPurchaseAllowed_", "coinIcon_", "tierIconDisabled_"});
                case 3:
                    return new RedClubTier();
                case 4:
                    return new RedClubTierBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Same one-time parser creation as the other message types.
                    Parser<RedClubTier> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (RedClubTier.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<RedClubTier> PARSER;

        /**
         * Builder for a tier; every setter copies on write, then delegates to the matching static
         * setter.
         */
        public static final class RedClubTierBuilder
                extends GeneratedMessageLite.Builder<RedClubTier, RedClubTierBuilder>
                implements MessageLiteOrBuilder {
            public RedClubTierBuilder() {
                super(RedClubTier.getDefaultInstance());
            }
            public RedClubTierBuilder setCoinIcon(String value) {
                copyOnWrite();
                RedClubTier.setCoinIcon(instance, value);
                return this;
            }
            /**
             * Passes the boolean straight through; both true and false are stored.
             */
            public RedClubTierBuilder setIsPurchaseAllowed(boolean value) {
                copyOnWrite();
                RedClubTier.setIsPurchaseAllowed(instance, value);
                return this;
            }
            public RedClubTierBuilder setRoomNights(String value) {
                copyOnWrite();
                RedClubTier.setRoomNights(instance, value);
                return this;
            }
            public RedClubTierBuilder setTier(String value) {
                copyOnWrite();
                RedClubTier.setTier(instance, value);
                return this;
            }
            public RedClubTierBuilder setTierColor(String value) {
                copyOnWrite();
                RedClubTier.setTierColor(instance, value);
                return this;
            }
            public RedClubTierBuilder setTierIcon(String value) {
                copyOnWrite();
                RedClubTier.setTierIcon(instance, value);
                return this;
            }
            public RedClubTierBuilder setTierIconDisabled(String value) {
                copyOnWrite();
                RedClubTier.setTierIconDisabled(instance, value);
                return this;
            }
            public RedClubTierBuilder setTierMessage(String value) {
                copyOnWrite();
                RedClubTier.setTierMessage(instance, value);
                return this;
            }
            public RedClubTierBuilder setTierName(String value) {
                copyOnWrite();
                RedClubTier.setTierName(instance, value);
                return this;
            }
            /**
             * Copies the caller's list into an ArrayList for the static helper; later changes to
             * the caller's list do not reach the builder.
             */
            public RedClubTierBuilder addAllBenefit(java.util.List<TierBenefit2> values) {
                copyOnWrite();
                RedClubTier.addAllBenefit(instance, new java.util.ArrayList<>(values));
                return this;
            }
        }
    }

    /**
     * Message holding a repeated list of LabelValue pairs and ten strings.
     */
    public static final class PointerBooster
            extends GeneratedMessageLite<PointerBooster, PointerBooster.PointerBoosterBuilder> implements MessageLiteOrBuilder {
        public static final int AVAIL_DISCOUNT_DESC_FIELD_NUMBER = 9;
        public static final int AVAIL_DISCOUNT_TITLE_FIELD_NUMBER = 8;
        public static final int AVAIL_POINT_ICON_FIELD_NUMBER = 5;
        public static final int BOOSTER_GRAPH_FIELD_NUMBER = 1;
        public static final int CURRENCY_MESSAGE_FIELD_NUMBER = 2;
        public static final int LOYALTY_POINT_USE_ICON_FIELD_NUMBER = 6;
        public static final int SAVED_POINT_MSG_FIELD_NUMBER = 10;
        public static final int SUBTITLE_FIELD_NUMBER = 3;
        public static final int TITLE_FIELD_NUMBER = 4;
        public static final int UNIT_POINTS_FIELD_NUMBER = 7;
        public static final int USE_POINT_VALUE_FIELD_NUMBER = 11;
        private static final PointerBooster DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new PointerBooster();
            GeneratedMessageLite.registerDefaultInstance(PointerBooster.class, DEFAULT_INSTANCE);
        }

        /**
         * Shared empty list until addAllBoosterGraph copies it.
         */
        private Internal.ProtobufList<LabelValue> boosterGraph_;
        private String currencyMessage_;
        private String subtitle_;
        private String title_;
        private String availPointIcon_;
        private String loyaltyPointUseIcon_;
        private String unitPoints_;
        private String availDiscountTitle_;
        private String availDiscountDesc_;
        private String savedPointMsg_;
        private String usePointValue_;

        /**
         * All eleven reference fields start non-null.
         */
        public PointerBooster() {
            this.boosterGraph_ = emptyProtobufList();
            this.currencyMessage_ = "";
            this.subtitle_ = "";
            this.title_ = "";
            this.availPointIcon_ = "";
            this.loyaltyPointUseIcon_ = "";
            this.unitPoints_ = "";
            this.availDiscountTitle_ = "";
            this.availDiscountDesc_ = "";
            this.savedPointMsg_ = "";
            this.usePointValue_ = "";
        }

        public static PointerBooster getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder starting from the booster defaults.
         */
        public static PointerBoosterBuilder newBuilder() {
            return (PointerBoosterBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Copy-before-add as in the other list helpers; entries are appended after existing ones
         * in list order.
         */
        public static void addAllBoosterGraph(PointerBooster pointerBooster,
                                              ArrayList<? extends LabelValue> arrayList) {
            Internal.ProtobufList<LabelValue> boosterGraph = pointerBooster.boosterGraph_;
            if (!boosterGraph.isModifiable()) {
                pointerBooster.boosterGraph_ = GeneratedMessageLite.mutableCopy(boosterGraph);
            }
            AbstractMessageLite.addAll(arrayList, pointerBooster.boosterGraph_);
        }

        /**
         * Null-checks the message, stores the given string.
         */
        public static void setAvailDiscountDesc(PointerBooster pointerBooster, String str) {
            pointerBooster.getClass();
            pointerBooster.availDiscountDesc_ = str;
        }

        public static void setAvailDiscountTitle(PointerBooster pointerBooster, String str) {
            pointerBooster.getClass();
            pointerBooster.availDiscountTitle_ = str;
        }

        public static void setAvailPointIcon(PointerBooster pointerBooster, String str) {
            pointerBooster.getClass();
            pointerBooster.availPointIcon_ = str;
        }

        public static void setCurrencyMessage(PointerBooster pointerBooster, String str) {
            pointerBooster.getClass();
            pointerBooster.currencyMessage_ = str;
        }

        public static void setLoyaltyPointUseIcon(PointerBooster pointerBooster, String str) {
            pointerBooster.getClass();
            pointerBooster.loyaltyPointUseIcon_ = str;
        }

        public static void setSavedPointMsg(PointerBooster pointerBooster, String str) {
            pointerBooster.getClass();
            pointerBooster.savedPointMsg_ = str;
        }

        public static void setSubtitle(PointerBooster pointerBooster, String str) {
            pointerBooster.getClass();
            pointerBooster.subtitle_ = str;
        }

        public static void setTitle(PointerBooster pointerBooster, String str) {
            pointerBooster.getClass();
            pointerBooster.title_ = str;
        }

        public static void setUnitPoints(PointerBooster pointerBooster, String str) {
            pointerBooster.getClass();
            pointerBooster.unitPoints_ = str;
        }

        public static void setUsePointValue(PointerBooster pointerBooster, String str) {
            pointerBooster.getClass();
            pointerBooster.usePointValue_ = str;
        }

        /**
         * Live list of label/value pairs.
         */
        public Internal.ProtobufList<LabelValue> getBoosterGraphList() {
            return this.boosterGraph_;
        }

        public String getAvailDiscountTitle() {
            return this.availDiscountTitle_;
        }

        public String getUsePointValue() {
            return this.usePointValue_;
        }

        public String getCurrencyMessage() {
            return this.currencyMessage_;
        }

        public String getSubtitle() {
            return this.subtitle_;
        }

        public String getTitle() {
            return this.title_;
        }

        public String getSavedPointMsg() {
            return this.savedPointMsg_;
        }

        public String getAvailDiscountDesc() {
            return this.availDiscountDesc_;
        }

        public String getUnitPoints() {
            return this.unitPoints_;
        }

        public String getAvailPointIcon() {
            return this.availPointIcon_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Schema for one repeated LabelValue field followed by ten strings; each name
                    // must match a declared field, in the array's order, or parsing binds the
                    // wrong field.
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\013\0\0\1\013\013\0\1\0\1\033\2\u0208\3\u0208\4\u0208\5\u0208\6\u0208\7\u0208\010\u0208\011\u0208\012\u0208\013\u0208",
                            new Object[]{"boosterGraph_", LabelValue.class, "currencyMessage_",
                                    "subtitle_", "title_", "availPointIcon_",
                                    "loyaltyPointUseIcon_", "unitPoints_", "availDiscountTitle_",
                                    "availDiscountDesc_", "savedPointMsg_", "usePointValue_"});
                case 3:
                    return new PointerBooster();
                case 4:
                    return new PointerBoosterBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Lazy parser, locking on PointerBooster.class.
                    Parser<PointerBooster> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (PointerBooster.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<PointerBooster> PARSER;

        /**
         * Chained setters, each preceded by copyOnWrite so built messages stay unchanged.
         */
        public static final class PointerBoosterBuilder
                extends GeneratedMessageLite.Builder<PointerBooster, PointerBoosterBuilder>
                implements MessageLiteOrBuilder {
            public PointerBoosterBuilder() {
                super(PointerBooster.getDefaultInstance());
            }
            /**
             * Snapshot of the caller's list, converted to the ArrayList the static helper takes.
             */
            public PointerBoosterBuilder addAllBoosterGraph(java.util.List<LabelValue> values) {
                copyOnWrite();
                PointerBooster.addAllBoosterGraph(instance, new java.util.ArrayList<>(values));
                return this;
            }
            public PointerBoosterBuilder setAvailDiscountDesc(String value) {
                copyOnWrite();
                PointerBooster.setAvailDiscountDesc(instance, value);
                return this;
            }
            public PointerBoosterBuilder setAvailDiscountTitle(String value) {
                copyOnWrite();
                PointerBooster.setAvailDiscountTitle(instance, value);
                return this;
            }
            public PointerBoosterBuilder setAvailPointIcon(String value) {
                copyOnWrite();
                PointerBooster.setAvailPointIcon(instance, value);
                return this;
            }
            public PointerBoosterBuilder setCurrencyMessage(String value) {
                copyOnWrite();
                PointerBooster.setCurrencyMessage(instance, value);
                return this;
            }
            public PointerBoosterBuilder setLoyaltyPointUseIcon(String value) {
                copyOnWrite();
                PointerBooster.setLoyaltyPointUseIcon(instance, value);
                return this;
            }
            public PointerBoosterBuilder setSavedPointMsg(String value) {
                copyOnWrite();
                PointerBooster.setSavedPointMsg(instance, value);
                return this;
            }
            public PointerBoosterBuilder setSubtitle(String value) {
                copyOnWrite();
                PointerBooster.setSubtitle(instance, value);
                return this;
            }
            public PointerBoosterBuilder setTitle(String value) {
                copyOnWrite();
                PointerBooster.setTitle(instance, value);
                return this;
            }
            public PointerBoosterBuilder setUnitPoints(String value) {
                copyOnWrite();
                PointerBooster.setUnitPoints(instance, value);
                return this;
            }
            /**
             * Last setter of the builder; it follows the same copy-then-delegate steps.
             */
            public PointerBoosterBuilder setUsePointValue(String value) {
                copyOnWrite();
                PointerBooster.setUsePointValue(instance, value);
                return this;
            }
        }
    }

    /**
     * Message with three strings, used as an element of the page's howItWork list.
     */
    public static final class HowItWork2 extends GeneratedMessageLite<HowItWork2, HowItWork2.HowItWorkBuilder>
            implements MessageLiteOrBuilder {
        public static final int IMAGE_FIELD_NUMBER = 1;
        public static final int SUBTITLE_FIELD_NUMBER = 2;
        public static final int TITLE_FIELD_NUMBER = 3;
        private static final HowItWork2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new HowItWork2();
            GeneratedMessageLite.registerDefaultInstance(HowItWork2.class, DEFAULT_INSTANCE);
        }

        private String image_;
        private String subtitle_;
        private String title_;

        /**
         * Gives the three strings non-null start values.
         */
        public HowItWork2() {
            this.image_ = "";
            this.subtitle_ = "";
            this.title_ = "";
        }

        public static HowItWork2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns a builder seeded from the default instance.
         */
        public static HowItWorkBuilder newBuilder() {
            return (HowItWorkBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * The message is null-checked through getClass(); the value is stored as given.
         */
        public static void setImage(HowItWork2 howItWork, String str) {
            howItWork.getClass();
            howItWork.image_ = str;
        }

        public static void setSubtitle(HowItWork2 howItWork, String str) {
            howItWork.getClass();
            howItWork.subtitle_ = str;
        }

        public static void setTitle(HowItWork2 howItWork, String str) {
            howItWork.getClass();
            howItWork.title_ = str;
        }

        public String getImage() {
            return this.image_;
        }

        public String getSubtitle() {
            return this.subtitle_;
        }

        public String getTitle() {
            return this.title_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Schema for three string fields, named in the array in schema order.
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\u0208\2\u0208\3\u0208",
                            new Object[]{"image_", "subtitle_", "title_"});
                case 3:
                    return new HowItWork2();
                case 4:
                    return new HowItWorkBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Per-type lazy parser, created at most once and published through the
                    // volatile field.
                    Parser<HowItWork2> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (HowItWork2.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<HowItWork2> PARSER;

        /**
         * Builder whose setters write the builder's own copy of the message and return the
         * builder.
         */
        public static final class HowItWorkBuilder
                extends GeneratedMessageLite.Builder<HowItWork2, HowItWorkBuilder>
                implements MessageLiteOrBuilder {
            public HowItWorkBuilder() {
                super(HowItWork2.getDefaultInstance());
            }
            public HowItWorkBuilder setImage(String value) {
                copyOnWrite();
                HowItWork2.setImage(instance, value);
                return this;
            }
            public HowItWorkBuilder setSubtitle(String value) {
                copyOnWrite();
                HowItWork2.setSubtitle(instance, value);
                return this;
            }
            public HowItWorkBuilder setTitle(String value) {
                copyOnWrite();
                HowItWork2.setTitle(instance, value);
                return this;
            }
        }
    }

    /**
     * Message of two strings, used as an element of the page's faq list.
     */
    public static final class Faq2 extends GeneratedMessageLite<Faq2, Faq2.FaqBuilder>
            implements MessageLiteOrBuilder {
        public static final int ANSWER_FIELD_NUMBER = 1;
        public static final int QUESTION_FIELD_NUMBER = 2;
        private static final Faq2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Faq2();
            GeneratedMessageLite.registerDefaultInstance(Faq2.class, DEFAULT_INSTANCE);
        }

        private String answer_;
        private String question_;

        /**
         * Both strings start non-null.
         */
        public Faq2() {
            this.answer_ = "";
            this.question_ = "";
        }

        public static Faq2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder starting from an empty question and answer.
         */
        public static FaqBuilder newBuilder() {
            return (FaqBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Null-checks the message only; the string is stored as passed.
         */
        public static void setAnswer(Faq2 faq, String str) {
            faq.getClass();
            faq.answer_ = str;
        }

        public static void setQuestion(Faq2 faq, String str) {
            faq.getClass();
            faq.question_ = str;
        }

        public String getAnswer() {
            return this.answer_;
        }

        public String getQuestion() {
            return this.question_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Schema for two string fields; the order of names here fixes which field each
                    // entry binds to.
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208",
                            new Object[]{"answer_", "question_"});
                case 3:
                    return new Faq2();
                case 4:
                    return new FaqBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Same double-checked parser creation, keyed on Faq2.class.
                    Parser<Faq2> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (Faq2.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<Faq2> PARSER;

        /**
         * Builder for a faq entry; each setter copies on write first.
         */
        public static final class FaqBuilder
                extends GeneratedMessageLite.Builder<Faq2, FaqBuilder>
                implements MessageLiteOrBuilder {
            public FaqBuilder() {
                super(Faq2.getDefaultInstance());
            }
            public FaqBuilder setAnswer(String value) {
                copyOnWrite();
                Faq2.setAnswer(instance, value);
                return this;
            }
            public FaqBuilder setQuestion(String value) {
                copyOnWrite();
                Faq2.setQuestion(instance, value);
                return this;
            }
        }
    }

    /**
     * Builder for the outer message. Each method first calls copyOnWrite, so a page already
     * returned by build() stays unchanged, then runs the matching static helper on the builder's
     * private instance.
     */
    public static final class LoyaltyPageBuilder
            extends GeneratedMessageLite.Builder<LoyaltyPage, LoyaltyPageBuilder>
            implements MessageLiteOrBuilder {
        /**
         * A new builder builds a page equal to the default until a setter runs.
         */
        public LoyaltyPageBuilder() {
            super(LoyaltyPage.getDefaultInstance());
        }
        /**
         * A null value throws NullPointerException from the static setter after copyOnWrite has
         * run.
         */
        public LoyaltyPageBuilder setLoyaltyIcons(LoyaltyIcons value) {
            copyOnWrite();
            LoyaltyPage.setLoyaltyIcons(instance, value);
            return this;
        }
        /**
         * Leaves the field null, so getLoyaltyIcons on the built page returns the default icons.
         */
        public LoyaltyPageBuilder clearLoyaltyIcons() {
            copyOnWrite();
            LoyaltyPage.clearLoyaltyIcons(instance);
            return this;
        }
        public LoyaltyPageBuilder setTopBenefits(TopBenefits value) {
            copyOnWrite();
            LoyaltyPage.setTopBenefits(instance, value);
            return this;
        }
        public LoyaltyPageBuilder clearTopBenefits() {
            copyOnWrite();
            LoyaltyPage.clearTopBenefits(instance);
            return this;
        }
        /**
         * Raises the flag unconditionally.
         */
        public LoyaltyPageBuilder setDataAvailable() {
            copyOnWrite();
            LoyaltyPage.setDataAvailable(instance);
            return this;
        }
        public LoyaltyPageBuilder setTerms(String value) {
            copyOnWrite();
            LoyaltyPage.setTerms(instance, value);
            return this;
        }
        /**
         * Resets terms to the default instance's value.
         */
        public LoyaltyPageBuilder clearTerms() {
            copyOnWrite();
            LoyaltyPage.clearTerms(instance);
            return this;
        }
        public LoyaltyPageBuilder addAllFaq(java.util.List<Faq2> values) {
            copyOnWrite();
            // Passes a fresh ArrayList snapshot, so later changes to the caller's list do not
            // reach the page.
            LoyaltyPage.addAllFaq(instance, new java.util.ArrayList<>(values));
            return this;
        }
        /**
         * Empties the faq list on the builder's copy only.
         */
        public LoyaltyPageBuilder clearFaq() {
            copyOnWrite();
            LoyaltyPage.clearFaq(instance);
            return this;
        }
        /**
         * Same snapshot-then-append steps as addAllFaq.
         */
        public LoyaltyPageBuilder addAllHowItWork(java.util.List<HowItWork2> values) {
            copyOnWrite();
            LoyaltyPage.addAllHowItWork(instance, new java.util.ArrayList<>(values));
            return this;
        }
        public LoyaltyPageBuilder clearHowItWork() {
            copyOnWrite();
            LoyaltyPage.clearHowItWork(instance);
            return this;
        }
        /**
         * Appends the boosters after any already present.
         */
        public LoyaltyPageBuilder addAllPointerBooster(java.util.List<PointerBooster> values) {
            copyOnWrite();
            LoyaltyPage.addAllPointerBooster(instance, new java.util.ArrayList<>(values));
            return this;
        }
        public LoyaltyPageBuilder clearPointerBooster() {
            copyOnWrite();
            LoyaltyPage.clearPointerBooster(instance);
            return this;
        }
        /**
         * Appends the tiers; calling twice adds both batches.
         */
        public LoyaltyPageBuilder addAllRedclubTier(java.util.List<RedClubTier> values) {
            copyOnWrite();
            LoyaltyPage.addAllRedclubTier(instance, new java.util.ArrayList<>(values));
            return this;
        }
        public LoyaltyPageBuilder clearRedclubTier() {
            copyOnWrite();
            LoyaltyPage.clearRedclubTier(instance);
            return this;
        }
        /**
         * Only true reaches the static setter; false leaves the flag as it was. For example, a
         * builder that already called setDataAvailable() still builds a page with the flag true
         * after setDataAvailable(false).
         */
        public LoyaltyPageBuilder setDataAvailable(boolean value) {
            copyOnWrite();
            if (value) {
                LoyaltyPage.setDataAvailable(instance);
            }
            return this;
        }
    }

    /**
     * Message of two strings, used as an element of TopBenefits' benefit list.
     */
    public static final class Benefit2 extends GeneratedMessageLite<Benefit2, Benefit2.BenefitBuilder>
            implements MessageLiteOrBuilder {
        public static final int IMAGE_FIELD_NUMBER = 1;
        public static final int TITLE_FIELD_NUMBER = 2;
        private static final Benefit2 DEFAULT_INSTANCE;

        static {
            // Default instance, registered so the runtime can parse Benefit2 as an element of
            // TopBenefits.
            DEFAULT_INSTANCE = new Benefit2();
            GeneratedMessageLite.registerDefaultInstance(Benefit2.class, DEFAULT_INSTANCE);
        }

        private String image_;
        private String title_;

        public Benefit2() {
            this.image_ = "";
            this.title_ = "";
        }

        public static Benefit2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder starting from the default image and title.
         */
        public static BenefitBuilder newBuilder() {
            return (BenefitBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static void setImage(Benefit2 benefit, String str) {
            benefit.getClass();
            benefit.image_ = str;
        }

        public static void setTitle(Benefit2 benefit, String str) {
            benefit.getClass();
            benefit.title_ = str;
        }

        public String getImage() {
            return this.image_;
        }

        public String getTitle() {
            return this.title_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Schema for two strings, in the order of the names array.
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208",
                            new Object[]{"image_", "title_"});
                case 3:
                    return new Benefit2();
                case 4:
                    return new BenefitBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Lazy parser creation, locked on Benefit2.class.
                    Parser<Benefit2> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (Benefit2.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<Benefit2> PARSER;

        /**
         * Builder for a benefit; each setter copies on write before writing.
         */
        public static final class BenefitBuilder
                extends GeneratedMessageLite.Builder<Benefit2, BenefitBuilder>
                implements MessageLiteOrBuilder {
            public BenefitBuilder() {
                super(Benefit2.getDefaultInstance());
            }
            public BenefitBuilder setImage(String value) {
                copyOnWrite();
                Benefit2.setImage(instance, value);
                return this;
            }
            public BenefitBuilder setTitle(String value) {
                copyOnWrite();
                Benefit2.setTitle(instance, value);
                return this;
            }
        }
    }

    /**
     * Tier benefit message: a boolean highlight and three strings, used as an element of
     * RedClubTier's benefit list.
     */
    public static final class TierBenefit2
            extends GeneratedMessageLite<TierBenefit2, TierBenefit2.TierBenefitBuilder> implements MessageLiteOrBuilder {
        public static final int HIGHLIGHT_FIELD_NUMBER = 1;
        public static final int IMAGE_FIELD_NUMBER = 2;
        public static final int MESSAGE_FIELD_NUMBER = 4;
        public static final int TITLE_FIELD_NUMBER = 3;
        private static final TierBenefit2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TierBenefit2();
            GeneratedMessageLite.registerDefaultInstance(TierBenefit2.class, DEFAULT_INSTANCE);
        }

        /**
         * Starts false; the constructor leaves it to Java's default.
         */
        private boolean highlight_;
        private String image_;
        private String message_;
        private String title_;

        /**
         * Sets only the strings; the boolean needs no initializer.
         */
        public TierBenefit2() {
            this.image_ = "";
            this.title_ = "";
            this.message_ = "";
        }

        public static TierBenefit2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TierBenefitBuilder newBuilder() {
            return (TierBenefitBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Primitive value with no null check; any boolean is stored.
         */
        public static void setHighlight(TierBenefit2 tierBenefit, boolean highlight) {
            tierBenefit.highlight_ = highlight;
        }

        public static void setImage(TierBenefit2 tierBenefit, String str) {
            tierBenefit.getClass();
            tierBenefit.image_ = str;
        }

        public static void setMessage(TierBenefit2 tierBenefit, String str) {
            tierBenefit.getClass();
            tierBenefit.message_ = str;
        }

        public static void setTitle(TierBenefit2 tierBenefit, String str) {
            tierBenefit.getClass();
            tierBenefit.title_ = str;
        }

        public String getMessage() {
            return this.message_;
        }

        public String getImage() {
            return this.image_;
        }

        public boolean getHighlight() {
            return this.highlight_;
        }

        public String getTitle() {
            return this.title_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Schema with the boolean first and the three strings after it; the array's
                    // order (highlight, image, title, message) must match the string's field
                    // order.
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\7\2\u0208\3\u0208\4\u0208",
                            new Object[]{"highlight_", "image_", "title_", "message_"});
                case 3:
                    return new TierBenefit2();
                case 4:
                    return new TierBenefitBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Per-type parser, created once under the class lock.
                    Parser<TierBenefit2> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (TierBenefit2.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<TierBenefit2> PARSER;

        /**
         * Builder for a tier benefit; setters copy on write and chain.
         */
        public static final class TierBenefitBuilder
                extends GeneratedMessageLite.Builder<TierBenefit2, TierBenefitBuilder>
                implements MessageLiteOrBuilder {
            public TierBenefitBuilder() {
                super(TierBenefit2.getDefaultInstance());
            }
            public TierBenefitBuilder setHighlight(boolean value) {
                copyOnWrite();
                TierBenefit2.setHighlight(instance, value);
                return this;
            }
            public TierBenefitBuilder setImage(String value) {
                copyOnWrite();
                TierBenefit2.setImage(instance, value);
                return this;
            }
            public TierBenefitBuilder setMessage(String value) {
                copyOnWrite();
                TierBenefit2.setMessage(instance, value);
                return this;
            }
            public TierBenefitBuilder setTitle(String value) {
                copyOnWrite();
                TierBenefit2.setTitle(instance, value);
                return this;
            }
        }
    }

    /**
     * Message of one label string and one value string, used as an element of PointerBooster's
     * graph list.
     */
    public static final class LabelValue extends GeneratedMessageLite<LabelValue, LabelValue.LabelValueBuilder>
            implements MessageLiteOrBuilder {
        public static final int LABEL_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 2;
        private static final LabelValue DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LabelValue();
            GeneratedMessageLite.registerDefaultInstance(LabelValue.class, DEFAULT_INSTANCE);
        }

        private String label_;
        private String value_;

        /**
         * Both strings start non-null.
         */
        public LabelValue() {
            this.label_ = "";
            this.value_ = "";
        }

        public static LabelValue getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static LabelValueBuilder newBuilder() {
            return (LabelValueBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        /**
         * Null-checks the message, then stores the label as given.
         */
        public static void setLabel(LabelValue labelValue, String str) {
            labelValue.getClass();
            labelValue.label_ = str;
        }

        public static void setValue(LabelValue labelValue, String str) {
            labelValue.getClass();
            labelValue.value_ = str;
        }

        public String getLabel() {
            return this.label_;
        }

        public String getValue() {
            return this.value_;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // Schema for two string fields, label then value.
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208",
                            new Object[]{"label_", "value_"});
                case 3:
                    return new LabelValue();
                case 4:
                    return new LabelValueBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Lazy parser creation with the usual double check.
                    Parser<LabelValue> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (LabelValue.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile Parser<LabelValue> PARSER;

        /**
         * Builder for a label/value pair; each setter copies on write first.
         */
        public static final class LabelValueBuilder
                extends GeneratedMessageLite.Builder<LabelValue, LabelValueBuilder>
                implements MessageLiteOrBuilder {
            public LabelValueBuilder() {
                super(LabelValue.getDefaultInstance());
            }
            public LabelValueBuilder setLabel(String value) {
                copyOnWrite();
                LabelValue.setLabel(instance, value);
                return this;
            }
            public LabelValueBuilder setValue(String value) {
                copyOnWrite();
                LabelValue.setValue(instance, value);
                return this;
            }
        }
    }
}
