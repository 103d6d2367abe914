package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Every method takes a continuation and returns Object, in the form of compiled Kotlin suspend
 * functions. A result may come through the continuation, not the return value.
 */
public interface RecordRepository {
    Object clearAll(@NotNull Continuation3<? super Unit> continuation);
    
    Object deleteById(@NotNull String id, @NotNull Continuation3<? super Unit> continuation);
    
    /**
     * Raw types, so the signature does not fix the element type.
     */
    Object deleteItems(@NotNull ArrayList items, @NotNull Continuation3 continuation);
    
    /**
     * Yields LoyaltyContent.Faq items despite the method name.
     */
    Object getAllEntries(@NotNull Continuation3<? super List<LoyaltyContent.Faq>> continuation);
    
    /**
     * Yields LoyaltyContent.Benefit items.
     */
    Object getAllRecords(@NotNull Continuation3<? super List<LoyaltyContent.Benefit>> continuation);
    
    Object getBoosters(@NotNull Continuation3<? super List<LoyaltyContent.PointerBooster>> continuation);
    
    /**
     * Yields LoyaltyContent.Tier items.
     */
    Object getEntries(@NotNull Continuation3<? super List<LoyaltyContent.Tier>> continuation);
    
    Object getLatestSummary(@NotNull Continuation3<? super LoyaltyContent.TopBenefits> continuation);
    
    /**
     * Yields a single LoyaltyContent.LoyaltyIcons.
     */
    Object getRecord(@NotNull Continuation3<? super LoyaltyContent.LoyaltyIcons> continuation);
    
    Object getSessionToken(@NotNull Continuation3<? super String> continuation);
    
    Object insertItems(@NotNull ArrayList items, @NotNull Continuation3 continuation);
    
    Object isStored(@NotNull Continuation3<? super Boolean> continuation);
    
    Object saveRecord(@NotNull LoyaltyContent.LoyaltyIcons loyaltyIcons, @NotNull Continuation3<? super Unit> continuation);
    
    Object saveSummary(@NotNull LoyaltyContent.TopBenefits topBenefits, @NotNull Continuation3<? super Unit> continuation);
    
    Object updateItems(@NotNull ArrayList items, @NotNull Continuation3 continuation);
    
    Object upsertItems(@NotNull ArrayList items, @NotNull Continuation3 continuation);
}
