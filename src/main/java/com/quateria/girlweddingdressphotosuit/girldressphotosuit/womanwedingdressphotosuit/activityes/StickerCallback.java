package com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.activityes;

import com.quateria.girlweddingdressphotosuit.girldressphotosuit.womanwedingdressphotosuit.view.StickerView;

/**
 * Listener bound to one sticker that keeps the activity's stickerViews list, root layout and
 * selectedSticker in step with that sticker's remove, select and bring-to-top events.
 */
class StickerCallback implements StickerView.StickerListener {

    final EditingActivity activity;
    final StickerView sticker;

    StickerCallback(EditingActivity activity, StickerView sticker) {
       this.activity = activity;
       this.sticker = sticker;
    }

    @Override
    public void onStickerRemoved() {
        // The sticker is dropped from both the tracking list and the root layout.
        activity.stickerViews.remove(sticker);
        activity.rootLayout.removeView(sticker);
    }

    @Override
    public void onStickerSelected(StickerView view) {
        // The old selection leaves edit mode before the new view is stored as selectedSticker and
        // put into edit mode.
        activity.selectedSticker.setInEdit(false);
        activity.selectedSticker = view;
        activity.selectedSticker.setInEdit(true);

    }

    @Override
    public void onStickerMovedToTop(StickerView view) {
        int stickerIndex = activity.stickerViews.indexOf(view);

        // A sticker that is already last in the list is left alone; otherwise it is removed and
        // appended, so index 1 of 4 ends at index 3. Only the list order changes; the layout's
        // child order is not touched here.
        if (stickerIndex == activity.stickerViews.size() - 1) {
            return;
        }

        StickerView sticker = activity.stickerViews.remove(stickerIndex);
        activity.stickerViews.add(activity.stickerViews.size(), sticker);
    }
}
