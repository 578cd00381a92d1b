/*
 * Callbacks that GalleryFragment implements and the presenter receives, to show attachments from
 * an index or report a failed share.
 */
package com.drabenex.crackme.gallery.view;

import com.drabenex.crackme.chat.model.Attachment;

import java.util.List;

public interface GalleryView {

    void showImages(List<Attachment> attachments, int index);

    void showShareError();
}
