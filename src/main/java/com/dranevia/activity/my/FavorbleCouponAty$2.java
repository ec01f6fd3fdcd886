package com.dranevia.activity.my;

class FavorbleCouponAty$2 implements Runnable {
    final FavorbleCouponAty activity;

    FavorbleCouponAty$2(FavorbleCouponAty activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Throws if this runs after unbind has cleared swipeLayout.
        this.activity.swipeLayout.setRefreshing(true);
    }
}
