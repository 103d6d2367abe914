/*
 * Holds the image and name views of one facility row, looked up once from the item view so an
 * adapter can bind data without repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;

public final class FacilityViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatImageView facilityImage;
    public final TextView facilityName;

    public FacilityViewHolder(View itemView) {
        super(itemView);
        facilityImage = itemView.findViewById(R.id.iv_facility);
        facilityName = itemView.findViewById(R.id.txt_facility_name);
    }
}
