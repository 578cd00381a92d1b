/*
 * Stores the boxed "from_gallery" argument into the dialog's fromGallery field.
 */
package com.drabenex.crackme.ui.dialog;

final class FromGalleryConsumer implements com.annimon.stream.function.Consumer {
    private final AttachmentConfirmDialog dialog;

    private FromGalleryConsumer(AttachmentConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static com.annimon.stream.function.Consumer create(AttachmentConfirmDialog dialog) {
        return new FromGalleryConsumer(dialog);
    }

    @Override
    public void accept(Object param1) {
        // The value is always non-null because getBoolean yields false for a missing key, so
        // unboxing here cannot fail.
        this.dialog.fromGallery = (Boolean) param1;
    }
}
