// Stand-in for the image loader's obfuscated ImageLoaderConfiguration: hands on to Universal Image
// Loader's own.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class d_2 {
    final ImageLoaderConfiguration configuration;

    d_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static final class a {
        private final ImageLoaderConfiguration.Builder builder;

        public a(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        /** Default display options. */
        public a a(b_2 options) {
            builder.defaultDisplayImageOptions(options.options);
            return this;
        }

        public d_2 a() {
            return new d_2(builder.build());
        }
    }
}
