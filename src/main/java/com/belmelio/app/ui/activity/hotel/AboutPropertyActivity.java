/*
 * Shows a property's description and its directions by road, from the airport and from the railway
 * station, each rendered as HTML from intent extras. Each directions block gets a header built
 * from two database labels around the hotel name using the blank_3val string. The toolbar title
 * comes from refreshLabels.
 */
package com.belmelio.app.ui.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.ui.activity.AnimatedActivity;
import com.belmelio.app.ui.widget.HtmlTextView;

public class AboutPropertyActivity extends AnimatedActivity {

  /**
   * These start as empty strings, but getStringExtra replaces them with null when an extra is
   * missing.
   */
  public String directionFromRoad = "";
  public String directionFromAirport = "";
  public String directionFromStation = "";
  public String hotelName = "";
  public TextView headerDirectionsBus, headerDirectionsFlight, headerDirectionsTrain;
  public HtmlTextView txtDirectionsFlight, txtDirectionsBus, txtDirectionsTrain;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about_property);
    setupToolbar(false, true);

    HtmlTextView textView = (HtmlTextView) findViewById(R.id.txt_property_desc);
    // The description is read straight from the starting intent, ahead of the null check below.
    textView.setTextHtml(getIntent().getStringExtra("extra_about_property"));

    headerDirectionsBus = (TextView) findViewById(R.id.header_directions_bus);
    headerDirectionsFlight = (TextView) findViewById(R.id.header_directions_flight);
    headerDirectionsTrain = (TextView) findViewById(R.id.header_directions_train);
    txtDirectionsFlight = (HtmlTextView) findViewById(R.id.txt_directions_flight);
    txtDirectionsBus = (HtmlTextView) findViewById(R.id.txt_directions_bus);
    txtDirectionsTrain = (HtmlTextView) findViewById(R.id.txt_directions_train);
    Intent intent = getIntent();
    if (intent != null) {
      directionFromRoad = intent.getStringExtra("extra_direction_from_road");
      directionFromStation = intent.getStringExtra("extra_direction_from_station");
      directionFromAirport = intent.getStringExtra("extra_direction_from_airport");
      hotelName = intent.getStringExtra("hotel_name");
      // Road directions fill the bus view and station directions fill the train view.
      txtDirectionsBus.setTextHtml(directionFromRoad);
      txtDirectionsFlight.setTextHtml(directionFromAirport);
      txtDirectionsTrain.setTextHtml(directionFromStation);
      // blank_3val takes three values in order: the directions-to label, the hotel name, then the
      // from-airport label. The bus and train headers below swap in the by-road and
      // from-railway-station labels.
      headerDirectionsFlight.setText(
          getString(R.string.blank_3val, dbHelper.getLabel("ht_directionns_to"), hotelName, dbHelper.getLabel("ht_from_airport")));
      headerDirectionsBus.setText(
          getString(R.string.blank_3val, dbHelper.getLabel("ht_directionns_to"), hotelName, dbHelper.getLabel("ht_by_road")));
      headerDirectionsTrain.setText(
          getString(R.string.blank_3val, dbHelper.getLabel("ht_directionns_to"), hotelName, dbHelper.getLabel("ht_from_railway_station")));
    }
  }

  @Override
  public final void refreshLabels(boolean success) {
    // Called with the label set, so the title shows the database text for ad_about_property.
    showTitle(dbHelper.getLabel("ad_about_property"));
  }
}
