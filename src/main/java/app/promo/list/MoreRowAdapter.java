/*
 * Shows promoted links as RecyclerView rows, each with a Glide-loaded icon, a name, a blinking
 * install label and a rating label. imageUrls, names and links are parallel lists indexed
 * together. Tapping a row's background passes the index to MoreUrlClickListener, which reads the
 * link and the context back from this adapter. The rating text comes from a six-value cycle kept
 * in rateIndex.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import happymod.happymod.happymod.happymodthirdtech.happymood.happymood03.R;

import java.util.ArrayList;

public class MoreRowAdapter extends RecyclerView.Adapter {


    public Context context;


    public ArrayList<String> imageUrls = new ArrayList<>();
    public ArrayList<String> links = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();

    /**
     * Shared by all rows, so the rating shown depends on bind order, not on the item, and a row
     * can change value when it is rebound.
     */
    public int rateIndex = 0;


    public MoreRowAdapter(Context mContext, ArrayList<String> imageUrls, ArrayList<String> names, ArrayList<String> links) {
        context = mContext;
        this.imageUrls = imageUrls;
        this.links = links;
        this.names = names;
        // Stable ids are enabled here; getItemId returns the adapter position as the id.
        setHasStableIds(true);


    }


    @Override
    public int getItemCount() {
        // Each item is shown exactly once, unlike LinkRowAdapter's five copies.
        return  imageUrls.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses its own row layout, whose background view is a RelativeLayout rather than the
        // LinearLayout in LinkRowAdapter's rows.
        View view = LayoutInflater.from(context).inflate(R.layout.morelistrow, parent, false);
        return new MoreRowHolder(view);
    }



    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        MoreRowHolder holder1 = (MoreRowHolder) holder;


        // getItemCount equals imageUrls.size(), so position is always below the size and val is 0.
        // The fold therefore keeps pos equal to position.
        int val = position / imageUrls.size();
        int pos;
        if (val >= 1) {
            pos = position - (imageUrls.size() * (position / imageUrls.size()));
        } else {
            pos = position;

        }

        // Rebinding replaces the listener, so a recycled row opens the link of the item it now
        // shows.
        holder1.background.setOnClickListener(new MoreUrlClickListener(this, pos));

        holder1.title.setText(names.get(pos));

        Glide.with(context)
                .load(imageUrls.get(pos))
                .into(holder1.image);

        Animation blink = AnimationUtils.loadAnimation(context, R.anim.blink);
        holder1.installButton.startAnimation(blink);

        // The cycle runs 4.7, 4.5, 4.4, 4.3, 4.0, 4.6 and then starts again, so the seventh bind
        // shows 4.7 again.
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

    public class MoreRowHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public RelativeLayout background;
        public TextView installButton;
        public TextView rateText;

        public MoreRowHolder(View itemView) {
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
