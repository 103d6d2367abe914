/*
 * No-argument Kotlin lambda that, on invoke, posts the given facility's facilityIcon value through
 * the view model's getErrorMessage() holder and returns Unit.
 */
package com.belmelio.app.datastore;

import com.belmelio.app.model.Facility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class FacilityIconUpdater extends Lambda implements Function0 {
    public final LoyaltyDataStoreViewModel viewModel;
    public final Facility facility1;

    @Override
    public final Object invoke() {
        // The icon is read when invoked, not at construction, so any later change to the
        // facility's icon is what gets posted.
        this.viewModel.getErrorMessage().postValue(this.facility1.facilityIcon);

        return Unit.INSTANCE;
    }

    public FacilityIconUpdater(LoyaltyDataStoreViewModel LoyaltyDataStoreViewModel, Facility facility) {
        super(0);
        this.viewModel = LoyaltyDataStoreViewModel;
        this.facility1 = facility;
    }
}
