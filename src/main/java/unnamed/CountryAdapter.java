/*
 * Feeds a list of country models to a list view, with one row each showing a flag image, a name
 * and a code string. Every getter indexes the same list, and getView reuses recycled rows by
 * keeping their looked-up child views in a ViewHolder stored as the row's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.model.CountryModel;

import java.util.List;
import android.view.LayoutInflater;

public final class CountryAdapter extends BaseAdapter {

    public static final class ViewHolder {
        public TextView countryCodeView;
        public ImageView flagView;
        public TextView nameView;
    }

    public final List<CountryModel> countries;

    /**
     * Stores the given list itself, so the getters see later changes made to it.
     */
    public CountryAdapter(List<CountryModel> list) {
        this.countries = list;
    }

    @Override
    public final int getCount() {
        return this.countries.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.countries.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids move when the list changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        ViewHolder viewHolder;
        // A new row is inflated without being attached, with the parent only supplying layout
        // params, and its child views are looked up once; a recycled row gives back its holder
        // from the tag.
        if (view == null) {
            view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_country_item, viewGroup, false);
            viewHolder = new ViewHolder();
            // The flag's id comes from a different R class than the other two ids.
            viewHolder.flagView = (ImageView) view2.findViewById(com.appsflyer.R.id.image);
            viewHolder.nameView = (TextView) view2.findViewById(R.id.country_name);
            viewHolder.countryCodeView = (TextView) view2.findViewById(R.id.country_code);
            view2.setTag(viewHolder);
        } else {
            view2 = view;
            viewHolder = (ViewHolder) view.getTag();
        }
        CountryModel countryModel = this.countries.get(i);
        // Only a non-null model is bound, and the flag is set from the model's resource id.
        if (countryModel != null) {
            viewHolder.nameView.setText(countryModel.getName());
            viewHolder.countryCodeView.setText(countryModel.getCountryCodeStr());
            viewHolder.flagView.setImageResource(countryModel.getResId());
        }
        return view2;
    }
}
