/*
 * Shows promoted links as RecyclerView rows, each with an icon loaded by Glide, a name, a blinking
 * install label and a rating text. Three parallel lists of image URLs, names and links share one
 * index. The adapter reports five times their size and folds each position back onto them, so the
 * whole list appears five times in a row. Tapping a row's background hands the folded index to
 * ListUrlClickListener, which reads links and context from this adapter.
 */
package app.promo.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.util.ArrayList;

public class LinkRowAdapter extends RecyclerView.Adapter {


    public Context context;


    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<String> links = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    /**
     * Held on the adapter, not per row, so all rows share one counter running from 0 to 5.
     */
    public int rateIndex = 0;



    public LinkRowAdapter(Context mContext, ArrayList<String> imageUrls, ArrayList<String> names, ArrayList<String> links) {
        context = mContext;
        this.imageUrls = imageUrls;
        this.links = links;
        this.names = names;
        // Stable ids are enabled here; getItemId returns the adapter position as the id.
        setHasStableIds(true);


    }


    @Override
    public int getItemCount() {
        // Five copies of each item: with 4 URLs the list has 20 rows. An empty list gives 0 rows,
        // so onBindViewHolder never divides by a zero size.
        return  imageUrls.size() * 5;
    }

    @Override
    public long getItemId(int position) {
        // Each position is its own id, so the five copies of one item get different ids.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.listrow, parent, false);
        return new RowHolder(view);
    }



    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        RowHolder holder1 = (RowHolder) holder;

        // the list repeats its items, so map the position back into the data range
        int val = position/imageUrls.size();
        int pos;
       if(val >= 1){
           // With 4 items, position 13 gives 13/4 = 3 and pos 13 - 12 = 1, the second item.
           pos = position - (imageUrls.size()*(position/imageUrls.size()));
       }else {
           pos = position;
       }


        // A new listener is set on each bind, so a recycled row opens the link of the item it now
        // shows.
        holder1.background.setOnClickListener(new ListUrlClickListener(this, pos));

        holder1.title.setText(names.get(pos));

        Glide.with(context)
                .load(imageUrls.get(pos))
                .into(holder1.image);

        Animation blink = AnimationUtils.loadAnimation(context, R.anim.blink);
        // The blink animation restarts on every bind.
        holder1.installButton.startAnimation(blink);

        // The rating label follows a six-step cycle in rateIndex, advanced on each bind. It depends
        // on bind order, not on the item, so a row may show a different value after it is rebound.
        if(rateIndex ==0) {
            holder1.rateText.setText("4.7");
            rateIndex=rateIndex+1;
        }else if(rateIndex ==1) {
            holder1.rateText.setText("4.5");
            rateIndex=rateIndex+1;
        }else if(rateIndex ==2) {
            holder1.rateText.setText("4.4");
            rateIndex=rateIndex+1;
        }else if(rateIndex ==3) {
            holder1.rateText.setText("4.3");
            rateIndex=rateIndex+1;
        }else if(rateIndex ==4) {
            holder1.rateText.setText("4.0");
            rateIndex=rateIndex+1;
        }else if(rateIndex ==5) {
            holder1.rateText.setText("4.6");
            rateIndex=0;
        }


    }


    public class RowHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public LinearLayout background;
        public TextView installButton;
        public TextView rateText;

        public RowHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.imgIcon);
            installButton = itemView.findViewById(R.id.Install);
            rateText = itemView.findViewById(R.id.rate_txt);
            // Selecting the name label lets a marquee-styled TextView scroll.
            title.setSelected(true);

            background = itemView.findViewById(R.id.background);
            title.setSelected(true);
        }
    }

}
