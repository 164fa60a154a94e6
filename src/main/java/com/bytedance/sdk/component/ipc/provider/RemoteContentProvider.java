/*
 * Mirrors the query, insert, update, delete and getType operations of a content provider as an
 * IInterface, so any call may throw RemoteException. query returns a Map rather than a Cursor, and
 * insert returns a String rather than a Uri.
 */
package com.bytedance.sdk.component.ipc.provider;

import android.content.ContentValues;
import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface RemoteContentProvider extends IInterface {
  Map query(Uri uri,String[] projection,String selection,String[] selectionArgs,String sortOrder) throws RemoteException;

  int update(Uri uri,ContentValues values,String where,String[] selectionArgs) throws RemoteException;

  int delete(Uri uri,String selection,String[] selectionArgs) throws RemoteException;

  String insert(Uri uri,ContentValues values) throws RemoteException;

  String getType(Uri uri) throws RemoteException;
}
