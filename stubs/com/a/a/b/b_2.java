// Stand-in for the image loader's obfuscated DisplayImageOptions: hands on to Universal Image
// Loader's own.
package com.a.a.b;

import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class b_2 {
    final DisplayImageOptions options;

    b_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static final class a {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        /** Cache in memory. */
        public a a(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        /** Cache on disk. */
        public a b(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        /** The image shown while loading. */
        public a a(Drawable onLoading) {
            builder.showImageOnLoading(onLoading);
            return this;
        }

        public b_2 a() {
            return new b_2(builder.build());
        }
    }
}
