/*
 * Lists bank offers handed in through the launching intent, under the "extra_bank_offers" key, in
 * a vertical RecyclerView. The layout manager and adapter are attached before any data is read, so
 * the list shows empty when no offers arrive.
 */
package com.belmelio.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.BankOffer;

import java.util.ArrayList;

import unnamed.BankOfferAdapter;
import com.belmelio.app.app.BelmeLioApp;
import unnamed.DbHelper;

public class BankOffersActivity extends BaseActivity {

    public ArrayList<BankOffer> bankOffers = new ArrayList<>();

    public RecyclerView bankOffersRecycler;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bank_offers);
        setupToolbar(false, true);
        bankOffersRecycler = findViewById(R.id.rvBankOffers);
        bankOffersRecycler.setLayoutManager(new LinearLayoutManager(this));
        BankOfferAdapter bankOfferAdapter = new BankOfferAdapter();
        bankOffersRecycler.setAdapter(bankOfferAdapter);
        Intent intent = getIntent();
        // The checks short-circuit: no intent, no extra, or a null or empty list means setOffers
        // is never called. The extra is assigned inside the condition, so an extra that holds null
        // leaves the field null rather than the initial empty list.
        if (!(intent == null || !intent.hasExtra("extra_bank_offers") || (bankOffers = intent.getParcelableArrayListExtra("extra_bank_offers")) == null || bankOffers.size() <= 0)) {
            bankOfferAdapter.setOffers(this, bankOffers, true, bankOffers.size());
        }
    }

    @Override
    public final void refreshLabels(boolean canDisplayMyRewardsBanner) {
        // The screen title is looked up by its label key; the banner flag is ignored.
        showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("bank_offers"));
    }

}
