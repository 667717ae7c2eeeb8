/*
 * Runs one of five jobs picked by taskType, casting target and argument to what that job needs.
 * Type 0 pages through in-app purchase history from the billing service and hands the records to a
 * PurchaseHistoryListener; type 1 turns a Room cursor into Lesson objects. Types 2 and 3 make the
 * analytics hub ready and then run a store query or build a bundle for an app id; any other type
 * returns the app instance id when storage consent allows. For type 1, finalize releases the
 * pooled query passed in.
 */
package billing;

import android.database.Cursor;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import analytics.AnalyticsHub;
import analytics.AnalyticsService;
import analytics.AppInfo;
import analytics.BundleResult;
import analytics.Consent;
import analytics.ConsentType;
import analytics.DataStore;

import app.settings.SubjectRepository;
import app.timetable.model.Lesson;
import app.timetable.model.LessonType;
import app.timetable.model.WeekDay;

import com.android.billingclient.api.PurchaseHistoryRecord;
import androidx.room.util.CursorUtil;
import com.braberix.pockettimetable.models.Converters;
import com.google.android.gms.internal.play_billing.p0_2;
import com.braberix.pockettimetable.models.SubjectDatabase_Impl;

import common.Checks;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import listeners.PurchaseHistoryListener;

import org.json.JSONException;
import org.json.JSONObject;

import results.PurchaseHistoryResult;

import sqlite.PooledQuery;

public final class PurchaseTask implements Callable<Object> {
  public final Object target;
  public final Object argument;
  public final int taskType;

  public PurchaseTask(
      int taskType,
      Object target,
      Object argument
  ) {
    this.taskType = taskType;
    this.argument = argument;
    this.target = target;
  }

  @Override
  public final Object call() {
    // Each case reads only the fields it needs; a target or argument of the wrong type fails with
    // ClassCastException.
    switch (this.taskType) {
      case 0: {
          PlayBillingClient client = (PlayBillingClient) this.target;
          client.getClass();
          p0_2.e("BillingClient", "Querying purchase history, item type: ".concat("inapp"));
          ArrayList arrayList = new ArrayList();
          // Flags and request id are read once; the same request bundle goes with every page.
          boolean enablePendingPurchases = client.pendingPurchasesEnabled;
          client.config.getClass();
          client.config.getClass();
          Long requestId = client.requestId;
          String requestTag = client.requestTag;
          long longValue = requestId;
          Bundle bundle = new Bundle();
          p0_2.b(bundle, requestTag, longValue);
          if (enablePendingPurchases) {
            bundle.putBoolean("enablePendingPurchases", true);
          }
          // Continuation token: null for the first page, then the token the previous page
          // returned.
          String str = null;
          PurchaseHistoryResult result;
          // Pages through the purchase history until no continuation token is returned
          loop5: while (true) {
            // Checked on every pass; an unsupported device ends with featureNotSupported and null
            // records.
            if (!client.purchaseHistorySupported) {
              p0_2.f("BillingClient", "getPurchaseHistory is not supported on current device");
              BillingResult billingResult = BillingResults.featureNotSupported;
              result = new PurchaseHistoryResult(billingResult, null);
              break;
            }
            Bundle response;
            try {
              com.google.android.gms.internal.play_billing.d_2 service;
              // The service is snapshotted under the client lock and called outside it. A null
              // service or any exception ends the whole history through historyFailure, with code
              // 119 or 59.
              synchronized (client.lock) {
                service = client.service;
              }
              if (service == null) {
                result = client.historyFailure(BillingResults.serviceDisconnected, 119, "Service reset to null", null);
                break;
              }
              String packageName = client.context.getPackageName();
              response = ((com.google.android.gms.internal.play_billing.b_2) service).O(packageName, str, bundle);
            }
            catch (DeadObjectException e) {
              result = client.historyFailure(BillingResults.serviceDisconnected, 59, "Got exception trying to get purchase history", e);
              break;
            }
            catch (Exception e) {
              result = client.historyFailure(BillingResults.error, 59, "Got exception trying to get purchase history", e);
              break;
            }
            // Each check yields a CodedResult: 54 for a null bundle, 23 for a non-zero response
            // code, 55 for a missing key, 56, 57 or 58 for a null item, data or signature list,
            // and 1 with BillingResults.ok when all pass.
            BillingResult error = BillingResults.error;
            CodedResult codedResult;
            if (response == null) {
              p0_2.f("BillingClient", "getPurchaseHistory() got null owned items list");
              codedResult = new CodedResult(54, error);
            }
            else {
              // The response code and debug message build a BillingResult that is used only when
              // the code is non-zero.
              int responseCode = p0_2.a("BillingClient", response);
              String debugMessage = p0_2.d("BillingClient", response);
              ResponseBuilder newBuilder = BillingResult.newBuilder();
              newBuilder.responseCode = responseCode;
              newBuilder.debugMessage = debugMessage;
              BillingResult build = newBuilder.build();
              if (responseCode != 0) {
                p0_2.f("BillingClient", "getPurchaseHistory() failed. Response code: " + responseCode);
                codedResult = new CodedResult(23, build);
              }
              else if (!response.containsKey("INAPP_PURCHASE_ITEM_LIST") || !response.containsKey("INAPP_PURCHASE_DATA_LIST") || !response.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                p0_2.f("BillingClient", "Bundle returned from getPurchaseHistory() doesn't contain required fields.");
                codedResult = new CodedResult(55, error);
              }
              else {
                ArrayList<String> skus = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseData = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                if (skus == null) {
                  p0_2.f("BillingClient", "Bundle returned from getPurchaseHistory() contains null SKUs list.");
                  codedResult = new CodedResult(56, error);
                }
                else if (purchaseData == null) {
                  p0_2.f("BillingClient", "Bundle returned from getPurchaseHistory() contains null purchases list.");
                  codedResult = new CodedResult(57, error);
                }
                else if (signatures == null) {
                  p0_2.f("BillingClient", "Bundle returned from getPurchaseHistory() contains null signatures list.");
                  codedResult = new CodedResult(58, error);
                }
                else {
                  BillingResult ok = BillingResults.ok;
                  codedResult = new CodedResult(1, ok);
                }
              }
            }
            BillingResult checkResult = (BillingResult) codedResult.result;
            // An identity check: only the success branch stores BillingResults.ok itself, so any
            // other outcome is logged with its code and ends the loop.
            if (checkResult != BillingResults.ok) {
              client.logResult(codedResult.code, 11, checkResult);
              result = new PurchaseHistoryResult(checkResult, null);
              break;
            }
            // The lists are read again here; the checks above guarantee none is null.
            ArrayList<String> itemList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            boolean hasEmptyToken = false;
            // Indexes run over dataList, so signatureList and itemList need at least as many
            // entries, else get throws IndexOutOfBoundsException.
            for (int i = 0; i < dataList.size(); ++i) {
              String purchaseJson = dataList.get(i);
              String signature = signatureList.get(i);
              p0_2.e("BillingClient", "Purchase record found for sku : ".concat(String.valueOf(itemList.get(i))));
              PurchaseHistoryRecord purchaseHistoryRecord;
              try {
                purchaseHistoryRecord = new PurchaseHistoryRecord(purchaseJson, signature);
              }
              catch (JSONException e) {
                // One undecodable record aborts the whole loop through the labelled break, with
                // code 51.
                BillingResult billingResult = BillingResults.error;
                result = client.historyFailure(billingResult, 51, "Got an exception trying to decode the purchase!", e);
                break loop5;
              }
              JSONObject json = purchaseHistoryRecord.c;
              // The token is read from token, falling back to purchaseToken; records without one
              // are still kept, and the page is logged once with code 26.
              if (TextUtils.isEmpty(json.optString("token", json.optString("purchaseToken")))) {
                p0_2.f("BillingClient", "BUG: empty/null token!");
                hasEmptyToken = true;
              }
              arrayList.add(purchaseHistoryRecord);
            }
            if (hasEmptyToken) {
              client.logResult(26, 11, BillingResults.error);
            }
            // An empty or missing token means the last page; otherwise the loop asks again with
            // this token. Example: pages returning tokens A, then B, then none give three requests
            // and one combined list.
            str = response.getString("INAPP_CONTINUATION_TOKEN");
            p0_2.e("BillingClient", "Continuation token: ".concat(String.valueOf(str)));
            if (TextUtils.isEmpty(str)) {
              BillingResult billingResult = BillingResults.ok;
              result = new PurchaseHistoryResult(billingResult, arrayList);
              break;
            }
          }
          // The failure paths built in this method carry null records, so the listener can receive
          // null.
          ArrayList purchases = result.records;
          ((PurchaseHistoryListener) this.argument).onPurchaseHistory(purchases);
          return null;
      }
      case 1: {
        // The cursor is closed in finally, so a bad row still releases it.
        Cursor cursor = ((SubjectDatabase_Impl) ((SubjectRepository) this.target).database).query((PooledQuery) this.argument);
        ArrayList list;
        try {
          // Each lookup throws if the column is absent from the query.
          int subjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
          int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
          int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
          int weekDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weekDay");
          int teacherIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
          int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
          int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
          int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
          int isWeeklyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isWeekly");
          int isStartingFirstWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isStartingFirstWeek");
          int lastNotificationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastNotificationDate");
          int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
          int count = cursor.getCount();
          // Sized to the row count, so the list does not grow while filling.
          list = new ArrayList<>(count);
          while (cursor.moveToNext()) {
            String name = cursor.getString(nameIndex);
            boolean typeIsNull = cursor.isNull(typeIndex);
            Long lastNotificationDate = null;
            Integer typeOrdinal;
            if (typeIsNull) {
              typeOrdinal = null;
            } else {
              typeOrdinal = cursor.getInt(typeIndex);
            }
            LessonType type;
            if (typeOrdinal == null) {
              type = null;
            } else {
              // Type and week day are stored as enum ordinals: a stored 2 gives the third constant
              // of values(), and an ordinal out of range throws ArrayIndexOutOfBoundsException.
              type = LessonType.values()[typeOrdinal.intValue()];
            }
            Long time;
            if (cursor.isNull(timeIndex)) {
              time = null;
            } else {
              time = cursor.getLong(timeIndex);
            }
            // Time and end time are nullable timestamp columns handed to Converters.fromTimestamp.
            Date date = Converters.fromTimestamp(time);
            Integer weekDayOrdinal;
            if (cursor.isNull(weekDayIndex)) {
              weekDayOrdinal = null;
            } else {
              weekDayOrdinal = cursor.getInt(weekDayIndex);
            }
            WeekDay weekDay;
            if (weekDayOrdinal == null) {
              weekDay = null;
            } else {
              weekDay = WeekDay.values()[weekDayOrdinal.intValue()];
            }
            Lesson lesson = new Lesson(name, type, date, weekDay);
            // The subject column fills notificationId.
            lesson.notificationId = cursor.getLong(subjectIndex);
            lesson.setEndTime(Converters.fromTimestamp(cursor.isNull(endTimeIndex) ? null : Long.valueOf(cursor.getLong(endTimeIndex))));
            lesson.setTeacher(cursor.getString(teacherIndex));
            lesson.setLocation(cursor.getString(locationIndex));
            lesson.setNotes(cursor.getString(notesIndex));
            String urlString = cursor.getString(urlIndex);
            URL url;
            if (urlString != null) {
              // A malformed URL yields null rather than failing the row.
              try {
                url = new URL(urlString);
              } catch (MalformedURLException e) {
                url = null;
              }
            } else {
              url = null;
            }
            lesson.setUrl(url);
            // Integer flags read as true when non-zero: 1 is weekly, 0 is not.
            int isWeekly = cursor.getInt(isWeeklyIndex);
            boolean startingFirstWeek = false;
            lesson.setWeekly(isWeekly != 0);
            if (cursor.getInt(isStartingFirstWeekIndex) != 0) {
              startingFirstWeek = true;
            }
            lesson.setStartingFirstWeek(startingFirstWeek);
            // A NULL column leaves lastNotificationDate null.
            if (!cursor.isNull(lastNotificationDateIndex)) {
              lastNotificationDate = cursor.getLong(lastNotificationDateIndex);
            }
            lesson.setLastNotificationDate(Converters.fromTimestamp(lastNotificationDate));
            lesson.setTypeName(cursor.getString(typeNameIndex));
            list.add(lesson);
          }
        } finally {
          cursor.close();
        }
        return list;
      }
      case 2: {
        AnalyticsService service = (AnalyticsService) this.target;
        // The hub is made ready before its store is read, and checkInitialized runs on the store
        // before the query string is used.
        service.hub.ensureReady();

        DataStore store = service.hub.store;
        AnalyticsHub.checkInitialized(store);
        return store.query((String) this.argument);
      }
      case 3: {
        AnalyticsService service = (AnalyticsService) this.target;
        service.hub.ensureReady();

        // The app id selects which hub bundle is wrapped in a BundleResult.
        String str = ((AppInfo) this.argument).appId;
        Bundle bundle = service.hub.bundleFor(str);
        return new BundleResult(bundle);
      }
      default: {
        AppInfo appInfo = (AppInfo) this.argument;
        String appId = appInfo.appId;
        // An empty app id is rejected by Checks.checkNotEmpty before any consent lookup.
        Checks.checkNotEmpty(appId);
        AnalyticsHub hub = (AnalyticsHub) this.target;
        Consent consent = hub.consentFor(appId);
        String instanceId = null;
        ConsentType storage = ConsentType.ANALYTICS_STORAGE;
        // Both the hub's stored consent and the consent string carried by appInfo, parsed with
        // 100, must allow analytics storage; otherwise a verbose line is logged and null is
        // returned.
        if (consent.allows(storage) && Consent.parse(appInfo.consent, 100).allows(storage)) {
          instanceId = hub.appDataFor(appInfo).appInstanceId();
        } else {
          hub.logger().verbose.log("Analytics storage consent denied. Returning null app instance id");
        }
        return instanceId;
      }
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Only type 1 owns a PooledQuery to release when the task is collected; every other type falls
    // back to Object.finalize.
    switch (this.taskType) {
      case 1:
        ((PooledQuery) this.argument).release();
        return;
      default:
        super.finalize();
        return;
    }
  }
}
