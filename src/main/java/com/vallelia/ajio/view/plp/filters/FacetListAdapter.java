/*
 * Joins several adapters into one list, where each section is a header row followed by its
 * adapter's rows. Sections are keyed by a Facet or by the string Sort, and the LinkedHashMap keeps
 * them in insertion order so the nth section lines up with the nth header. Every position lookup
 * walks the sections, subtracting each section's size, which is its rows plus one header.
 */
package com.vallelia.ajio.view.plp.filters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Facet;

import java.util.LinkedHashMap;
import java.util.Map;

class FacetListAdapter extends BaseAdapter {

    private static final int TYPE_SECTION_HEADER = 0;

    private final ArrayAdapter<String> headers;
    private final Map<Object, Adapter> sections = new LinkedHashMap<>();

    public FacetListAdapter(Context context) {
        headers = new ArrayAdapter<>(context,
                R.layout.dialog_content_header);
    }

    public void addSection(Facet section, Adapter adapter) {
        headers.add(section.getName());
        sections.put(section, adapter);
    }

    @Override
    public int getCount() {
        // Sections of 3 and 2 rows give 4 + 3 = 7 positions.
        int total = 0;
        for (Adapter adapter : sections.values()) {
            total += adapter.getCount() + 1;
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        for (Object section : sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            if (position == 0) return section;
            if (position < size) return adapter.getItem(position - 1);

            position -= size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is reserved for headers. Each section's own types are offset by 1 plus the type
        // counts of the sections before it, and a position outside the list gives -1.
        int type = 1;
        for (Object section : sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            if (position == 0) return TYPE_SECTION_HEADER;
            if (position < size) return type + adapter.getItemViewType(position - 1);

            position -= size;
            type += adapter.getViewTypeCount();
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int sectionnum = 0;
        for (Object section : sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            // Header rows come from the ArrayAdapter by section index, using the
            // dialog_content_header layout.
            if (position == 0) return headers.getView(sectionnum, convertView, parent);
            if (position < size) return adapter.getView(position - 1, convertView, parent);

            position -= size;
            sectionnum++;
        }
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Starts at 1 for the shared header type, matching the offsets in getItemViewType.
        int total = 1;
        for (Adapter adapter : sections.values()) {
            total += adapter.getViewTypeCount();
        }
        return total;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked.
        return (getItemViewType(position) != TYPE_SECTION_HEADER);
    }

    public void setSortAdapter(Adapter facetItemAdapter) {
        // Adds a section keyed by the string Sort, with Sort as its header text.
        headers.add("Sort");
        sections.put("Sort", facetItemAdapter);

    }
}
