/*
 * Adapts a list of Country objects to an adapter-backed list view, showing each name in a nav-menu
 * text row. getView inflates a new row only when no convertView is supplied. A ViewHolder kept in
 * the row's tag caches the TextView lookup for reuse.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.model.Country;

import java.util.ArrayList;
import java.util.List;
import android.view.LayoutInflater;

public final class CountryListAdapter extends BaseAdapter {
    public final List<Country> countries;

    /**
     * The adapter keeps the caller's list itself, so later changes to that list change what
     * getCount and getView report.
     */
    public CountryListAdapter(ArrayList countries) {
        this.countries = countries;
    }

    @Override
    public final int getCount() {
        return this.countries.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.countries.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is simply its position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_view_nav_menu_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.txt_nav_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Country country = this.countries.get(position);
        // For a null entry the text is left untouched, so a recycled row keeps the previous name.
        if (country != null) {
            viewHolder.nameText.setText(country.getName());
        }
        return convertView;
    }

    public static final class ViewHolder {
        public TextView nameText;
    }
}
