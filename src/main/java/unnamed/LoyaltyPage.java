package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class LoyaltyPage extends com.google.protobuf.aNgOu9YURb<LoyaltyPage, LoyaltyPage.LoyaltyPageBuilder>
        implements ProtoSource {
    public static final int DATAAVAILABLE_FIELD_NUMBER = 8;
    public static final int FAQ_FIELD_NUMBER = 1;
    public static final int HOWITWORK_FIELD_NUMBER = 2;
    public static final int LOYALTYICONS_FIELD_NUMBER = 6;
    public static final int POINTERBOOSTER_FIELD_NUMBER = 3;
    public static final int REDCLUBTIER_FIELD_NUMBER = 4;
    public static final int TERMS_FIELD_NUMBER = 7;
    public static final int TOPBENEFITS_FIELD_NUMBER = 5;
    private static final LoyaltyPage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LoyaltyPage();
        com.google.protobuf.aNgOu9YURb.ByJ19TNgPq(LoyaltyPage.class, DEFAULT_INSTANCE);
    }

    private String terms_;
    private com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<Faq2> faq_;
    private com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<HowItWork2> howItWork_;
    private com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<PointerBooster> pointerBooster_;
    private com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<RedClubTier> redclubTier_;
    private TopBenefits topBenefits_;
    private LoyaltyIcons loyaltyIcons_;
    private boolean dataAvailable_;

    public LoyaltyPage() {
        this.terms_ = "";
        this.faq_ = com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;
        this.howItWork_ = com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;
        this.pointerBooster_ = com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;
        this.redclubTier_ = com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;
    }

    public static LoyaltyPage parseFrom(FileInputStream fileInputStream) throws IOException {
        return (LoyaltyPage) com.google.protobuf.aNgOu9YURb.AIUCEZprXH(DEFAULT_INSTANCE, fileInputStream);
    }

    public static LoyaltyPage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LoyaltyPage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLoyaltyIcons(LoyaltyPage loyaltyPage, LoyaltyIcons loyaltyIcons) {
        loyaltyPage.getClass();
        loyaltyIcons.getClass();
        loyaltyPage.loyaltyIcons_ = loyaltyIcons;
    }

    public static void clearLoyaltyIcons(LoyaltyPage loyaltyPage) {
        loyaltyPage.loyaltyIcons_ = null;
    }

    public static void setTopBenefits(LoyaltyPage loyaltyPage, TopBenefits topBenefits) {
        loyaltyPage.getClass();
        topBenefits.getClass();
        loyaltyPage.topBenefits_ = topBenefits;
    }

    public static void clearTopBenefits(LoyaltyPage loyaltyPage) {
        loyaltyPage.topBenefits_ = null;
    }

    public static void setDataAvailable(LoyaltyPage loyaltyPage) {
        loyaltyPage.dataAvailable_ = true;
    }

    public static void setTerms(LoyaltyPage loyaltyPage, String str) {
        loyaltyPage.getClass();
        str.getClass();
        loyaltyPage.terms_ = str;
    }

    public static void clearTerms(LoyaltyPage loyaltyPage) {
        loyaltyPage.getClass();
        loyaltyPage.terms_ = DEFAULT_INSTANCE.terms_;
    }

    public static void addAllFaq(LoyaltyPage loyaltyPage, Iterable<? extends Faq2> iterable) {
        com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<Faq2> faq = loyaltyPage.faq_;
        if (!faq.eeCMkibgkg()) {
            loyaltyPage.faq_ = com.google.protobuf.aNgOu9YURb.rFzCvy14g3(faq);
        }
        com.google.protobuf.yUlEn2vg80.aNgOu9YURb(iterable, loyaltyPage.faq_);
    }

    public static void clearFaq(LoyaltyPage loyaltyPage) {
        loyaltyPage.getClass();
        loyaltyPage.faq_ = com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;
    }

    public static void addAllHowItWork(LoyaltyPage loyaltyPage, Iterable<? extends HowItWork2> iterable) {
        com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<HowItWork2> howItWork = loyaltyPage.howItWork_;
        if (!howItWork.eeCMkibgkg()) {
            loyaltyPage.howItWork_ = com.google.protobuf.aNgOu9YURb.rFzCvy14g3(howItWork);
        }
        com.google.protobuf.yUlEn2vg80.aNgOu9YURb(iterable, loyaltyPage.howItWork_);
    }

    public static void clearHowItWork(LoyaltyPage loyaltyPage) {
        loyaltyPage.getClass();
        loyaltyPage.howItWork_ = com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;
    }

    public static void addAllPointerBooster(LoyaltyPage loyaltyPage, Iterable<? extends PointerBooster> iterable) {
        com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<PointerBooster> pointerBooster = loyaltyPage.pointerBooster_;
        if (!pointerBooster.eeCMkibgkg()) {
            loyaltyPage.pointerBooster_ = com.google.protobuf.aNgOu9YURb.rFzCvy14g3(pointerBooster);
        }
        com.google.protobuf.yUlEn2vg80.aNgOu9YURb(iterable, loyaltyPage.pointerBooster_);
    }

    public static void clearPointerBooster(LoyaltyPage loyaltyPage) {
        loyaltyPage.getClass();
        loyaltyPage.pointerBooster_ = com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;
    }

    public static void addAllRedclubTier(LoyaltyPage loyaltyPage, Iterable<? extends RedClubTier> iterable) {
        com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<RedClubTier> redclubTier = loyaltyPage.redclubTier_;
        if (!redclubTier.eeCMkibgkg()) {
            loyaltyPage.redclubTier_ = com.google.protobuf.aNgOu9YURb.rFzCvy14g3(redclubTier);
        }
        com.google.protobuf.yUlEn2vg80.aNgOu9YURb(iterable, loyaltyPage.redclubTier_);
    }

    public static void clearRedclubTier(LoyaltyPage loyaltyPage) {
        loyaltyPage.getClass();
        loyaltyPage.redclubTier_ = com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;
    }

    public com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<Faq2> getFaqList() {
        return this.faq_;
    }

    public String getTerms() {
        return this.terms_;
    }

    public com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<PointerBooster> getPointerBoosterList() {
        return this.pointerBooster_;
    }

    public com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<RedClubTier> getRedclubTierList() {
        return this.redclubTier_;
    }

    public com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<HowItWork2> getHowItWorkList() {
        return this.howItWork_;
    }

    public TopBenefits getTopBenefits() {
        TopBenefits topBenefits = this.topBenefits_;
        return topBenefits == null ? TopBenefits.defaultInstance() : topBenefits;
    }

    public boolean getDataAvailable() {
        return this.dataAvailable_;
    }

    public LoyaltyIcons getLoyaltyIcons() {
        LoyaltyIcons loyaltyIcons = this.loyaltyIcons_;
        return loyaltyIcons == null ? LoyaltyIcons.defaultInstance() : loyaltyIcons;
    }

    // Protobuf-lite dispatch: the ordinal selects memoized init state, message info, new instance,
    // new builder, default instance or the lazily created parser.
    @Override
    public final Object uYAamOe9D4(u8DNSCV9wE method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", Faq2.class, "howItWork_", HowItWork2.class, "pointerBooster_", PointerBooster.class, "redclubTier_", RedClubTier.class, "topBenefits_", "loyaltyIcons_", "terms_", "dataAvailable_"});
            case 3:
                return new LoyaltyPage();
            case 4:
                return new LoyaltyPageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser2<LoyaltyPage> messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (LoyaltyPage.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new com.google.protobuf.aNgOu9YURb.vZAIUmffYj<>(DEFAULT_INSTANCE);
                            PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile MessageParser2<LoyaltyPage> PARSER;

    public static final class LoyaltyIcons extends com.google.protobuf.aNgOu9YURb<LoyaltyIcons, LoyaltyIcons.LoyaltyIconsBuilder>
            implements ProtoSource {
        public static final int CLUB_ICON_FIELD_NUMBER = 1;
        public static final int RED_POINT_ICON_FIELD_NUMBER = 2;
        private static final LoyaltyIcons DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LoyaltyIcons();
            com.google.protobuf.aNgOu9YURb.ByJ19TNgPq(LoyaltyIcons.class, DEFAULT_INSTANCE);
        }

        private String clubIcon_;
        private String redPointIcon_;

        public LoyaltyIcons() {
            this.clubIcon_ = "";
            this.redPointIcon_ = "";
        }

        public static LoyaltyIconsBuilder newBuilder() {
            return (LoyaltyIconsBuilder) DEFAULT_INSTANCE.Z8vx41w3mY();
        }

        public static LoyaltyIcons getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static LoyaltyIcons defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void setRedPointIcon(LoyaltyIcons loyaltyIcons, String str) {
            loyaltyIcons.getClass();
            loyaltyIcons.redPointIcon_ = str;
        }

        public static void setClubIcon(LoyaltyIcons loyaltyIcons, String str) {
            loyaltyIcons.getClass();
            loyaltyIcons.clubIcon_ = str;
        }

        public String getClubIcon() {
            return this.clubIcon_;
        }

        public String getRedPointIcon() {
            return this.redPointIcon_;
        }

        @Override
        public final Object uYAamOe9D4(u8DNSCV9wE method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE, "",
                            new Object[]{"clubIcon_", "redPointIcon_"});
                case 3:
                    return new LoyaltyIcons();
                case 4:
                    return new LoyaltyIconsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser2<LoyaltyIcons> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (LoyaltyIcons.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new com.google.protobuf.aNgOu9YURb.vZAIUmffYj<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile MessageParser2<LoyaltyIcons> PARSER;

        public static final class LoyaltyIconsBuilder
                extends com.google.protobuf.aNgOu9YURb.yUlEn2vg80<LoyaltyIcons, LoyaltyIconsBuilder>
                implements ProtoSource {
            public LoyaltyIconsBuilder() {
                super(LoyaltyIcons.getDefaultInstance());
            }
        }
    }

    public static final class TopBenefits extends com.google.protobuf.aNgOu9YURb<TopBenefits, TopBenefits.TopBenefitsBuilder>
            implements ProtoSource {
        public static final int BENEFITS_FIELD_NUMBER = 1;
        public static final int ICON_FIELD_NUMBER = 2;
        public static final int TITLE_FIELD_NUMBER = 3;
        private static final TopBenefits DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TopBenefits();
            com.google.protobuf.aNgOu9YURb.ByJ19TNgPq(TopBenefits.class, DEFAULT_INSTANCE);
        }

        private com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<Benefit2> benefits_;
        private String icon_;
        private String title_;

        public TopBenefits() {
            this.benefits_ = com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;
            this.icon_ = "";
            this.title_ = "";
        }

        public static TopBenefits getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TopBenefits defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TopBenefitsBuilder newBuilder() {
            return (TopBenefitsBuilder) DEFAULT_INSTANCE.Z8vx41w3mY();
        }

        public static void addAllBenefits(TopBenefits topBenefits,
                                          ArrayList<? extends Benefit2> arrayList) {
            com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<Benefit2> benefits = topBenefits.benefits_;
            if (!benefits.eeCMkibgkg()) {
                topBenefits.benefits_ = com.google.protobuf.aNgOu9YURb.rFzCvy14g3(benefits);
            }
            com.google.protobuf.yUlEn2vg80.aNgOu9YURb(arrayList, topBenefits.benefits_);
        }

        public static void setIcon(TopBenefits topBenefits, String str) {
            topBenefits.getClass();
            topBenefits.icon_ = str;
        }

        public static void setTitle(TopBenefits topBenefits, String str) {
            topBenefits.getClass();
            topBenefits.title_ = str;
        }

        public com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<Benefit2> getBenefitsList() {
            return this.benefits_;
        }

        public String getIcon() {
            return this.icon_;
        }

        public String getTitle() {
            return this.title_;
        }

        @Override
        public final Object uYAamOe9D4(u8DNSCV9wE method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE, "",
                            new Object[]{"benefits_", Benefit2.class, "icon_", "title_"});
                case 3:
                    return new TopBenefits();
                case 4:
                    return new TopBenefitsBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser2<TopBenefits> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (TopBenefits.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new com.google.protobuf.aNgOu9YURb.vZAIUmffYj<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile MessageParser2<TopBenefits> PARSER;

        public static final class TopBenefitsBuilder
                extends com.google.protobuf.aNgOu9YURb.yUlEn2vg80<TopBenefits, TopBenefitsBuilder>
                implements ProtoSource {
            public TopBenefitsBuilder() {
                super(TopBenefits.getDefaultInstance());
            }
        }
    }

    public static final class RedClubTier extends com.google.protobuf.aNgOu9YURb<RedClubTier, RedClubTier.RedClubTierBuilder>
            implements ProtoSource {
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
            com.google.protobuf.aNgOu9YURb.ByJ19TNgPq(RedClubTier.class, DEFAULT_INSTANCE);
        }

        private boolean isPurchaseAllowed_;
        private com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<TierBenefit2> benefit_;
        private String roomNights_;
        private String tier_;
        private String tierColor_;
        private String tierIcon_;
        private String tierMessage_;
        private String tierName_;
        private String coinIcon_;
        private String tierIconDisabled_;

        public RedClubTier() {
            this.benefit_ = com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;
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

        public static RedClubTierBuilder newBuilder() {
            return (RedClubTierBuilder) DEFAULT_INSTANCE.Z8vx41w3mY();
        }

        public static void setCoinIcon(RedClubTier redClubTier, String str) {
            redClubTier.getClass();
            redClubTier.coinIcon_ = str;
        }

        public static void setIsPurchaseAllowed(RedClubTier redClubTier, boolean allowed) {
            redClubTier.isPurchaseAllowed_ = allowed;
        }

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

        public static void addAllBenefit(RedClubTier redClubTier,
                                         ArrayList<? extends TierBenefit2> arrayList) {
            com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<TierBenefit2> benefit = redClubTier.benefit_;
            if (!benefit.eeCMkibgkg()) {
                redClubTier.benefit_ = com.google.protobuf.aNgOu9YURb.rFzCvy14g3(benefit);
            }
            com.google.protobuf.yUlEn2vg80.aNgOu9YURb(arrayList, redClubTier.benefit_);
        }

        public com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<TierBenefit2> getBenefitList() {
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

        public boolean getIsPurchaseAllowed() {
            return this.isPurchaseAllowed_;
        }

        public String getTierIconDisabled() {
            return this.tierIconDisabled_;
        }

        @Override
        public final Object uYAamOe9D4(u8DNSCV9wE method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE, "",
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
                    MessageParser2<RedClubTier> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (RedClubTier.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new com.google.protobuf.aNgOu9YURb.vZAIUmffYj<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile MessageParser2<RedClubTier> PARSER;

        public static final class RedClubTierBuilder
                extends com.google.protobuf.aNgOu9YURb.yUlEn2vg80<RedClubTier, RedClubTierBuilder>
                implements ProtoSource {
            public RedClubTierBuilder() {
                super(RedClubTier.getDefaultInstance());
            }
        }
    }

    public static final class PointerBooster
            extends com.google.protobuf.aNgOu9YURb<PointerBooster, PointerBooster.PointerBoosterBuilder> implements ProtoSource {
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
            com.google.protobuf.aNgOu9YURb.ByJ19TNgPq(PointerBooster.class, DEFAULT_INSTANCE);
        }

        private com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<LabelValue> boosterGraph_;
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

        public PointerBooster() {
            this.boosterGraph_ = com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;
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

        public static PointerBoosterBuilder newBuilder() {
            return (PointerBoosterBuilder) DEFAULT_INSTANCE.Z8vx41w3mY();
        }

        public static void addAllBoosterGraph(PointerBooster pointerBooster,
                                              ArrayList<? extends LabelValue> arrayList) {
            com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<LabelValue> boosterGraph = pointerBooster.boosterGraph_;
            if (!boosterGraph.eeCMkibgkg()) {
                pointerBooster.boosterGraph_ = com.google.protobuf.aNgOu9YURb.rFzCvy14g3(boosterGraph);
            }
            com.google.protobuf.yUlEn2vg80.aNgOu9YURb(arrayList, pointerBooster.boosterGraph_);
        }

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

        public com.google.protobuf.gCVa3kcuVT.DAXN0HBf7c<LabelValue> getBoosterGraphList() {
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
        public final Object uYAamOe9D4(u8DNSCV9wE method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE, "",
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
                    MessageParser2<PointerBooster> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (PointerBooster.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new com.google.protobuf.aNgOu9YURb.vZAIUmffYj<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile MessageParser2<PointerBooster> PARSER;

        public static final class PointerBoosterBuilder
                extends com.google.protobuf.aNgOu9YURb.yUlEn2vg80<PointerBooster, PointerBoosterBuilder>
                implements ProtoSource {
            public PointerBoosterBuilder() {
                super(PointerBooster.getDefaultInstance());
            }
        }
    }

    public static final class HowItWork2 extends com.google.protobuf.aNgOu9YURb<HowItWork2, HowItWork2.HowItWorkBuilder>
            implements ProtoSource {
        public static final int IMAGE_FIELD_NUMBER = 1;
        public static final int SUBTITLE_FIELD_NUMBER = 2;
        public static final int TITLE_FIELD_NUMBER = 3;
        private static final HowItWork2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new HowItWork2();
            com.google.protobuf.aNgOu9YURb.ByJ19TNgPq(HowItWork2.class, DEFAULT_INSTANCE);
        }

        private String image_;
        private String subtitle_;
        private String title_;

        public HowItWork2() {
            this.image_ = "";
            this.subtitle_ = "";
            this.title_ = "";
        }

        public static HowItWork2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static HowItWorkBuilder newBuilder() {
            return (HowItWorkBuilder) DEFAULT_INSTANCE.Z8vx41w3mY();
        }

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
        public final Object uYAamOe9D4(u8DNSCV9wE method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE, "",
                            new Object[]{"image_", "subtitle_", "title_"});
                case 3:
                    return new HowItWork2();
                case 4:
                    return new HowItWorkBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser2<HowItWork2> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (HowItWork2.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new com.google.protobuf.aNgOu9YURb.vZAIUmffYj<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile MessageParser2<HowItWork2> PARSER;

        public static final class HowItWorkBuilder
                extends com.google.protobuf.aNgOu9YURb.yUlEn2vg80<HowItWork2, HowItWorkBuilder>
                implements ProtoSource {
            public HowItWorkBuilder() {
                super(HowItWork2.getDefaultInstance());
            }
        }
    }

    public static final class Faq2 extends com.google.protobuf.aNgOu9YURb<Faq2, Faq2.FaqBuilder>
            implements ProtoSource {
        public static final int ANSWER_FIELD_NUMBER = 1;
        public static final int QUESTION_FIELD_NUMBER = 2;
        private static final Faq2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Faq2();
            com.google.protobuf.aNgOu9YURb.ByJ19TNgPq(Faq2.class, DEFAULT_INSTANCE);
        }

        private String answer_;
        private String question_;

        public Faq2() {
            this.answer_ = "";
            this.question_ = "";
        }

        public static Faq2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static FaqBuilder newBuilder() {
            return (FaqBuilder) DEFAULT_INSTANCE.Z8vx41w3mY();
        }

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
        public final Object uYAamOe9D4(u8DNSCV9wE method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE, "",
                            new Object[]{"answer_", "question_"});
                case 3:
                    return new Faq2();
                case 4:
                    return new FaqBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser2<Faq2> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (Faq2.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new com.google.protobuf.aNgOu9YURb.vZAIUmffYj<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile MessageParser2<Faq2> PARSER;

        public static final class FaqBuilder
                extends com.google.protobuf.aNgOu9YURb.yUlEn2vg80<Faq2, FaqBuilder>
                implements ProtoSource {
            public FaqBuilder() {
                super(Faq2.getDefaultInstance());
            }
        }
    }

    public static final class LoyaltyPageBuilder
            extends com.google.protobuf.aNgOu9YURb.yUlEn2vg80<LoyaltyPage, LoyaltyPageBuilder>
            implements ProtoSource {
        public LoyaltyPageBuilder() {
            super(LoyaltyPage.getDefaultInstance());
        }
    }

    public static final class Benefit2 extends com.google.protobuf.aNgOu9YURb<Benefit2, Benefit2.BenefitBuilder>
            implements ProtoSource {
        public static final int IMAGE_FIELD_NUMBER = 1;
        public static final int TITLE_FIELD_NUMBER = 2;
        private static final Benefit2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Benefit2();
            com.google.protobuf.aNgOu9YURb.ByJ19TNgPq(Benefit2.class, DEFAULT_INSTANCE);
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

        public static BenefitBuilder newBuilder() {
            return (BenefitBuilder) DEFAULT_INSTANCE.Z8vx41w3mY();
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
        public final Object uYAamOe9D4(u8DNSCV9wE method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE, "",
                            new Object[]{"image_", "title_"});
                case 3:
                    return new Benefit2();
                case 4:
                    return new BenefitBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser2<Benefit2> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (Benefit2.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new com.google.protobuf.aNgOu9YURb.vZAIUmffYj<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile MessageParser2<Benefit2> PARSER;

        public static final class BenefitBuilder
                extends com.google.protobuf.aNgOu9YURb.yUlEn2vg80<Benefit2, BenefitBuilder>
                implements ProtoSource {
            public BenefitBuilder() {
                super(Benefit2.getDefaultInstance());
            }
        }
    }

    public static final class TierBenefit2
            extends com.google.protobuf.aNgOu9YURb<TierBenefit2, TierBenefit2.TierBenefitBuilder> implements ProtoSource {
        public static final int HIGHLIGHT_FIELD_NUMBER = 1;
        public static final int IMAGE_FIELD_NUMBER = 2;
        public static final int MESSAGE_FIELD_NUMBER = 4;
        public static final int TITLE_FIELD_NUMBER = 3;
        private static final TierBenefit2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TierBenefit2();
            com.google.protobuf.aNgOu9YURb.ByJ19TNgPq(TierBenefit2.class, DEFAULT_INSTANCE);
        }

        private boolean highlight_;
        private String image_;
        private String message_;
        private String title_;

        public TierBenefit2() {
            this.image_ = "";
            this.title_ = "";
            this.message_ = "";
        }

        public static TierBenefit2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TierBenefitBuilder newBuilder() {
            return (TierBenefitBuilder) DEFAULT_INSTANCE.Z8vx41w3mY();
        }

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
        public final Object uYAamOe9D4(u8DNSCV9wE method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE, "",
                            new Object[]{"highlight_", "image_", "title_", "message_"});
                case 3:
                    return new TierBenefit2();
                case 4:
                    return new TierBenefitBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser2<TierBenefit2> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (TierBenefit2.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new com.google.protobuf.aNgOu9YURb.vZAIUmffYj<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile MessageParser2<TierBenefit2> PARSER;

        public static final class TierBenefitBuilder
                extends com.google.protobuf.aNgOu9YURb.yUlEn2vg80<TierBenefit2, TierBenefitBuilder>
                implements ProtoSource {
            public TierBenefitBuilder() {
                super(TierBenefit2.getDefaultInstance());
            }
        }
    }

    public static final class LabelValue extends com.google.protobuf.aNgOu9YURb<LabelValue, LabelValue.LabelValueBuilder>
            implements ProtoSource {
        public static final int LABEL_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 2;
        private static final LabelValue DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LabelValue();
            com.google.protobuf.aNgOu9YURb.ByJ19TNgPq(LabelValue.class, DEFAULT_INSTANCE);
        }

        private String label_;
        private String value_;

        public LabelValue() {
            this.label_ = "";
            this.value_ = "";
        }

        public static LabelValue getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static LabelValueBuilder newBuilder() {
            return (LabelValueBuilder) DEFAULT_INSTANCE.Z8vx41w3mY();
        }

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
        public final Object uYAamOe9D4(u8DNSCV9wE method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE, "",
                            new Object[]{"label_", "value_"});
                case 3:
                    return new LabelValue();
                case 4:
                    return new LabelValueBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    MessageParser2<LabelValue> messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        synchronized (LabelValue.class) {
                            messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                messageParser2 =
                                        new com.google.protobuf.aNgOu9YURb.vZAIUmffYj<>(DEFAULT_INSTANCE);
                                PARSER = messageParser2;
                            }
                        }
                    }
                    return messageParser2;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        private static volatile MessageParser2<LabelValue> PARSER;

        public static final class LabelValueBuilder
                extends com.google.protobuf.aNgOu9YURb.yUlEn2vg80<LabelValue, LabelValueBuilder>
                implements ProtoSource {
            public LabelValueBuilder() {
                super(LabelValue.getDefaultInstance());
            }
        }
    }
}
