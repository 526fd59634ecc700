// Replacement for the flexible-divider library's base decoration: a line of a colour or drawable between RecyclerView items.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final Drawable drawable;
    private final boolean showLastDivider;
    protected final int size;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        drawable = builder.drawable;
        size = builder.size;
        showLastDivider = builder.showLastDivider;
    }

    protected abstract void getDividerBounds(RecyclerView parent, View child, Rect bounds);

    protected abstract void setOffset(Rect outRect);

    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && (showLastDivider || position < count - 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) continue;
            getDividerBounds(parent, child, bounds);
            if (drawable != null) {
                drawable.setBounds(bounds);
                drawable.draw(c);
            } else {
                c.drawRect(bounds, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (hasDivider(parent, view)) setOffset(outRect);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        protected final Context context;
        /**
         * With neither color() nor drawable() called, this stub paints a plain grey rectangle,
         * whereas the library falls back to the theme's android:listDivider drawable.
         */
        private int color = 0xffcccccc;
        private Drawable drawable;
        private int size = 2;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T drawable(int id) {
            drawable = ContextCompat.getDrawable(context, id);
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }
    }
}
