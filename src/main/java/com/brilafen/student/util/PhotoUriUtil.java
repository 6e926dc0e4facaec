/*
 * Resolves an image Uri to a file path. It checks the scheme and, for document Uris, the providing
 * authority. Media documents, download documents and plain content Uris all end in a query for the
 * data column through queryDataColumn. Any case it does not recognise returns null rather than
 * throwing.
 */
package com.brilafen.student.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 相册图片 Uri 转为文件路径
 */
public class PhotoUriUtil {

    /**
     * The file path behind a picked image: a file Uri gives its path, a media or document Uri the
     * path the media store keeps for it; null when none is known.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.providers.media.documents".equals(authority)) {
                // "image:123"
                String[] split = docId.split(":");
                // The part after the colon is the media store row id. An id with no colon is used
                // whole, so split[0] is then the entire id.
                String id = split.length > 1 ? split[1] : split[0];
                return queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // Download document ids are expected to be plain numbers. Any other id makes
                // parseLong throw, and that is caught below to return null without querying.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            // Documents from any other provider are not resolved.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Non-document content Uris are queried directly, with no selection.
            return queryDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every path. The null check below covers a
        // provider that returns no cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex gives -1 when the provider has no such column. In that case null
                // is returned instead of calling getString with a bad index.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            // Runtime failures from the query are printed and end in the null return below.
            e.printStackTrace();
        }
        return null;
    }
}
