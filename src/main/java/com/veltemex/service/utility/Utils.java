/*
 * Static helpers for networking and files. They compute an HMAC-SHA256 signature of a string as
 * lowercase hex, save an HTML crash report of a Retrofit call in app storage, look up a content
 * Uri's file path through MediaStore, and check whether any network is connected. The crash report
 * gets its file name and header time from TimeStamp.millisToFormat and logs through Logger.
 */
package com.veltemex.service.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.veltemex.service.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okio.Buffer;
import okio.BufferedSink;

import org.apache.commons.codec.binary.Hex;

import retrofit2.Call;

public class Utils
{
  /**
   * Returns the 64-character lowercase hex HMAC-SHA256 of data's UTF-8 bytes. If the MAC cannot be
   * set up, the stack trace is printed and the empty string is returned.
   */
  public static String encode(String data)
  {
    try
    {
      // Get an hmac_sha256 key from the raw key bytes
      String secret = "HMAC_SECRET_PLACEHOLDER";

      Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
      SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256");
      sha256_HMAC.init(secret_key);

      byte[] result = sha256_HMAC.doFinal(data.getBytes("UTF-8"));

      return new String(Hex.encodeHex(result));
    } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }

    return "";
  }

  /**
   * Writes one HTML file per call under files/<app_name>/ACR, named by the local time in the
   * pattern ddMMMyyyy_hhmmss.
   */
  public static void generateCrashReport(Context context, Call THIS, String responseString)
  {
    try
    {
      File baseDir = new File(context.getFilesDir(), context.getResources().getString(R.string.app_name) + "/ACR");
      if (!baseDir.exists())
        baseDir.mkdirs();

      // The request body is copied into an in-memory okio Buffer so it can be read back as UTF-8
      // text. A request without a body leaves the buffer empty.
      BufferedSink buffer = new Buffer();
      if (THIS.request().body() != null)
        THIS.request().body().writeTo(buffer);

      File crashFile = new File(baseDir, TimeStamp.millisToFormat(System.currentTimeMillis(), "ddMMMyyyy_hhmmss") + ".html");
      FileWriter fileWriter = new FileWriter(crashFile);
      // The creation time, URL and request body sit inside an HTML comment, so a browser opening
      // the file shows only responseString, while the request details stay in the source.
      fileWriter.append("<!--");
      fileWriter.append("*****Created on : " + TimeStamp.millisToFormat(System.currentTimeMillis()) + "*****");
      fileWriter.append("\n\n*****Request Params*****");
      fileWriter.append("\n\n" + THIS.request().url().toString());
      fileWriter.append("\n\n" + buffer.buffer().readUtf8());
      fileWriter.append("\n\n*****Response*****\n\n");
      fileWriter.append("-->");
      fileWriter.append(responseString);
      fileWriter.flush();
      fileWriter.close();

      Logger.e("API Crash Report generated", baseDir.getPath());
    } catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Returns the DATA column of the first row, or null when the query gives no cursor or no rows.
   * The cursor is closed before returning.
   */
  @SuppressLint("Recycle")
  public static String getRealPathFromURI(Context context, Uri contentUri)
  {
    String[] proj = {MediaStore.Images.Media.DATA};
    Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
    if (cursor != null)
    {
      try
      {
        // A provider without the DATA column throws IllegalArgumentException here, and the finally
        // block still closes the cursor.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        if (!cursor.moveToFirst())
          return null;
        return cursor.getString(column_index);
      } finally
      {
        cursor.close();
      }
    } else
      return null;
  }

  /**
   * Returns true at the first network in CONNECTED state and logs its type name. No networks, or
   * none connected, gives false.
   */
  public static boolean isConnectingToInternet(Context context)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // getAllNetworkInfo serves API levels below 21. From 21 on, each Network from getAllNetworks
    // is looked up for its NetworkInfo.
    if (Build.VERSION.SDK_INT < 21)
    {
      if (connectivityManager != null)
      {
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        if (info != null)
        {
          for (NetworkInfo anInfo : info)
          {
            if (anInfo.getState() == NetworkInfo.State.CONNECTED)
            {
              Logger.i("Network", "NETWORK NAME: " + anInfo.getTypeName());
              return true;
            }
          }
        }
      }
    } else
    {
      Network[] networks = connectivityManager.getAllNetworks();

      for (Network aNetwork : networks)
      {
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(aNetwork);
        if (networkInfo != null && networkInfo.getState() != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED))
        {
          Logger.i("Network", "NETWORK NAME: " + networkInfo.getTypeName());
          return true;
        }
      }
    }

    return false;
  }
}
