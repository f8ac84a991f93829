/*
 * Opens, through an ACTION_VIEW intent and the adapter's context, the link that a MoreRowAdapter
 * holds at the index captured when the row was bound.
 */
package app.promo.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class MoreUrlClickListener implements View.OnClickListener {
    public final MoreRowAdapter adapter;
    public final int position;

    public MoreUrlClickListener(MoreRowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.links.get(position))));
    }
}
