/*
 * Opens the link at a fixed index of a LinkRowAdapter's links through an ACTION_VIEW intent, using
 * the adapter's context.
 */
package app.promo.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class ListUrlClickListener implements View.OnClickListener {
    public final LinkRowAdapter adapter;
    public final int position;

    public ListUrlClickListener(LinkRowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // links is read at click time, so the adapter's current list decides the target.
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.links.get(position))));
    }
}
