/*
 * Round-trips the loyalty protobuf-lite messages through bytes: the page with its nested icons,
 * FAQ and tier lists, the tier profile with its slider list, and the event list. Each message is
 * written with writeTo into a ByteArrayOutputStream and read back with parseFrom over those bytes,
 * so the assertions check decoded values, not the objects that were built. The parsed profile is
 * then cleared through its builder, and the event list has its events replaced before it is
 * written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The loyalty DataStores keep protobuf-lite messages: what is written must read back field for
 * field, and the profile cleared on logout must come back empty.
 */
public class LoyaltyStoreProtoTest {

    @Test
    public void loyaltyPageReadsBackWhatWasWritten() throws Exception {
        // Page fields are set through static setters that take the message as their first
        // argument, not through a builder. setDataAvailable takes no value and reads back as true.
        LoyaltyPage page = new LoyaltyPage();
        LoyaltyPage.setTerms(page, "Points expire after a year");
        LoyaltyPage.setDataAvailable(page);
        // Nested messages are built the same way and attached to the page, so their fields travel
        // inside the page's bytes.
        LoyaltyPage.LoyaltyIcons icons = new LoyaltyPage.LoyaltyIcons();
        LoyaltyPage.LoyaltyIcons.setClubIcon(icons, "club.png");
        LoyaltyPage.setLoyaltyIcons(page, icons);
        LoyaltyPage.Faq2 faq = new LoyaltyPage.Faq2();
        LoyaltyPage.Faq2.setQuestion(faq, "How do I earn?");
        // addAllFaq and addAllRedclubTier each append a one-element list, which is read back at
        // index 0.
        LoyaltyPage.addAllFaq(page, Arrays.asList(faq));
        LoyaltyPage.RedClubTier tier = new LoyaltyPage.RedClubTier();
        LoyaltyPage.RedClubTier.setTierName(tier, "Gold");
        LoyaltyPage.RedClubTier.setIsPurchaseAllowed(tier, true);
        LoyaltyPage.addAllRedclubTier(page, Arrays.asList(tier));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        page.writeTo(out);
        // Parsing from a fresh stream over the written bytes tests the wire encoding rather than
        // the object in memory.
        LoyaltyPage read = LoyaltyPage.parseFrom(new ByteArrayInputStream(out.toByteArray()));

        assertEquals("Points expire after a year", read.getTerms());
        assertTrue(read.getDataAvailable());
        assertEquals("club.png", read.getLoyaltyIcons().getClubIcon());
        assertEquals("How do I earn?", read.getFaqList().get(0).getQuestion());
        assertEquals("Gold", read.getRedclubTierList().get(0).getTierName());
        assertTrue(read.getRedclubTierList().get(0).getIsPurchaseAllowed());
    }

    @Test
    public void clearedProfileAndReplacedEventsReadBack() throws Exception {
        ClubTierInfo profile = new ClubTierInfo();
        ClubTierInfo.setTierName(profile, "Gold");
        ClubTierInfo.setRoomNight(profile, 5);
        ClubTierInfo.addAllLoyaltySlider(profile, new ArrayList<>(Arrays.asList("slide-1")));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        profile.writeTo(out);
        ClubTierInfo stored = ClubTierInfo.parseFrom(new ByteArrayInputStream(out.toByteArray()));
        // The integer room-night field survives the round trip as 5.
        assertEquals(5, stored.getRoomNight());

        // clear() on a builder made from the parsed profile resets the fields: the string reads as
        // its empty default and the repeated slider list as empty, not null.
        ClubTierInfo cleared = stored.toBuilder().clear().build();
        assertEquals("", cleared.getTierName());
        assertEquals(0, cleared.getLoyaltySliderList().size());

        // The first build holds two events; clearEvent drops them and addAllEvent adds one. Only
        // "book_now" may be written and read back, with nothing left over from the earlier list.
        EventList events = EventList.getDefaultInstance().toBuilder()
                .addAllEvent(Arrays.asList("hotel_viewed", "search")).build()
                .toBuilder().clearEvent().addAllEvent(Arrays.asList("book_now")).build();
        out = new ByteArrayOutputStream();
        events.writeTo(out);
        assertEquals(Arrays.asList("book_now"),
                EventList.parseFrom(new ByteArrayInputStream(out.toByteArray())).getEventList());
    }
}
