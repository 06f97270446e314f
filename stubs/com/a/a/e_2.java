/*
 * Loads images through Picasso: give a URL, then optionally a placeholder, then the target view.
 */
package com.a.a;

import android.widget.ImageView;

import com.squareup.picasso.*;

/** Stand-in for the image loader, handing on to Picasso. */
public class e_2 {
    public static Request a(android.app.Fragment fragment) { return new Request(Picasso.with(fragment.getActivity())); }
    public static void a(ImageView view) { Picasso.with(view.getContext()).cancelRequest(view); }

    public static class Request {
        private final Picasso picasso;
        private RequestCreator creator;

        Request(Picasso picasso) { this.picasso = picasso; }
        public Request a(String url) { creator = picasso.load(url); return this; }
        public Request a(int placeholderResId) { creator.placeholder(placeholderResId); return this; }
        public void a(ImageView view) { creator.into(view); }
    }
}
