// Stand-in for the GlideToVectorYou library (com.github.2coffees1team:GlideToVectorYou), which the
// registry here does not serve: only the members this app calls. It loads through plain Glide, which
// has no SVG decoder, so an SVG address fails to decode (Glide logs it) and the ImageView keeps what
// it showed; bitmap formats load.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideToVectorYou {

    private Context context;

    private GlideToVectorYou() {
    }

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    public GlideToVectorYou with(Context context) {
        this.context = context;
        return this;
    }

    public void load(Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
