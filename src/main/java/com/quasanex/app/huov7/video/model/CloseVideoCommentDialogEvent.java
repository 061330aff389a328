/*
 * An empty event; VideoCommentDialogFragment closes itself on receiving it.
 */
package com.quasanex.app.huov7.video.model;

public class CloseVideoCommentDialogEvent {
}
