/*
 * Routes callbacks from many unrelated sources (JSON parsing, value mapping, media extractor
 * factories, billing, tasks, activity results) through one class whose behaviour is fixed by an
 * integer type code given at construction. Each interface method switches on that code, so the
 * same number can mean different things in different methods, and codes a method does not list
 * fall to its default branch. The largest path is c, which reads one JSON value from a JsonReader
 * into model objects, rejects missing required fields and skips unknown ones. apply turns reports,
 * records and metrics into byte arrays or stream elements. For nested frame lists, c builds a
 * second dispatcher with code 7, whose c delegates to ReportJson.parseFrame.
 */
package app.callback;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.LorvoTia.FckMarryKill.ActivityMain;
import com.LorvoTia.FckMarryKill.ActivityRemoveAds;
import com.LorvoTia.FckMarryKill.ActivityTriviaGuessWho;
import com.LorvoTia.FckMarryKill.ActivityTriviaMostVoted;
import com.LorvoTia.FckMarryKill.ActivityTriviaVersus;
import com.android.billingclient.api.j_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.storage.o_2;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import checks.IntrinsicsKt;

import encoding.ReportEncoder;

import events.EventTarget;

import logging.Logger;

import model.BuildIdMapping;
import model.Report;
import model.RolloutVariant;

import network.ErrorCallback;
import network.NetworkError;

import records.Record;

import streams.EmptyStream;

import transport.Encoders;
import transport.ResponseCodes;

import utils.FileUtils;

/**
 * One instance implements every listed interface at once, but only the methods whose switch covers
 * its type code give it a distinct behaviour; any other code takes that method's default branch.
 */
public final class CallbackDispatcher
   implements DialogDismissListener,
             EventTarget,
             functions.ValueConsumer,
             functions.ActionRunnable,
             functions.ValueMapper,
             com.google.android.gms.tasks.Continuation,
             com.google.android.gms.tasks.SuccessContinuation,
             com.google.firebase.storage.v_2,
             com.applovin.sdk.AppLovinSdk.SdkInitializationListener,
             updates.ResultListener,
             ErrorCallback,
             com.android.billingclient.api.c_2,
             androidx.activity.result.ActivityResultCallback,
             com.applovin.exoplayer2.l.p_2.b_2,
             com.applovin.exoplayer2.g_2.a_2,
             h_2,
             com.applovin.exoplayer2.d.h_2.a_2,
             com.applovin.exoplayer2.e.l_2,
             com.applovin.exoplayer2.g.e.g_2.a_2
{

   /**
    * The code is assigned once here, and because the field is final an instance's behaviour never
    * changes after construction.
    */
   public CallbackDispatcher(int type) {
      this.type = type;
   }

   /**
    * Selects the branch in every switching method; for example, 5 parses an object with frames,
    * name and importance in c, but casts the result in onActivityResult.
    */
   public final int type;

   @Override
   public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
      // Every branch, default included, makes the same call with this instance, so the returned
      // array does not depend on the type code.
      switch (type) {
         case 14 -> {
            return b0_2.a(this,uri,map);
         }
         case 15 -> {
            return b0_2.a(this,uri,map);
         }
         case 16 -> {
            return b0_2.a(this,uri,map);
         }
         case 17 -> {
            return b0_2.a(this,uri,map);
         }
         case 18 -> {
            return b0_2.a(this,uri,map);
         }
         case 20 -> {
            return b0_2.a(this,uri,map);
         }
         case 21 -> {
            return b0_2.a(this,uri,map);
         }
         case 22 -> {
            return b0_2.a(this,uri,map);
         }
         case 23 -> {
            return b0_2.a(this,uri,map);
         }
         case 24 -> {
            return b0_2.a(this,uri,map);
         }
         case 25 -> {
            return b0_2.a(this,uri,map);
         }
         case 26 -> {
            return b0_2.a(this,uri,map);
         }
         case 27 -> {
            return b0_2.a(this,uri,map);
         }
         case 28 -> {
            return b0_2.a(this,uri,map);
         }
         default -> {
            return b0_2.a(this,uri,map);
         }
      }
   }

   @Override
   public void accept(Object o) {
      // Code 10 calls b(), code 11 calls c() and any other code calls a() on the argument; an
      // argument of another class fails the cast with ClassCastException.
      switch (type) {
         case 10 ->
               ((com.applovin.exoplayer2.d.g_2.a_2) o).b();
         case 11 ->
               ((com.applovin.exoplayer2.d.g_2.a_2) o).c();
         default ->
               ((com.applovin.exoplayer2.d.g_2.a_2) o).a();
      }
   }

   @Override
   public Object apply(Object o) {
      // Maps one input to one output by type code; the default treats the input as a PerfMetric
      // and returns its serialized bytes.
      switch (type) {
         case 9 -> {
            Report report = (Report) o;
            serializers.ReportSerializer.INSTANCE.getClass();
            // The report is turned into a JSON string first and then returned as its UTF-8 bytes,
            // so callers get a byte array rather than text.
            String json = ReportJson.ENCODER.encode(report);
            return json.getBytes(Charset.forName("UTF-8"));
         }
         case 12 -> {
            return ((CampaignImpressionList) o).getAlreadySeenCampaignsList();
         }
         case 13 -> {
            // A null list is rejected with "source is null"; a non-null list, even an empty one,
            // is wrapped as an iterable stream.
            List list = (List) o;
            if (list == null) {
               throw new NullPointerException("source is null");
            } else {
               return new streams.IterableStream(list, 1);

            }
         }
         case 14 -> {
            return ((CampaignImpression) o).getCampaignId();
         }
         case 15 -> {
            CampaignProto$ThickContent content = (CampaignProto$ThickContent) o;
            // The case is taken from the message details of the content, and only ordinals 0
            // through 3 count as displayable.
            int ordinal = content.getContent().getMessageDetailsCase().ordinal();
            boolean display;

            if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3) {
               Logger.debug("Filtering non-displayable message");
               display = false;
            } else {
               display = true;
            }

            // A displayable message becomes a one-element emission and anything else an empty
            // stream, so, for example, ordinal 2 passes the content on while ordinal 5 logs and
            // emits nothing.
            return display ? emission.Emission.of(content) : EmptyStream.INSTANCE;
         }
         case 19 -> {
            Throwable th = (Throwable) o;
            // The throwable is not inspected; every error is mapped to the same completed signal.
            return signals.CompletedSignal.INSTANCE;
         }
         case 22 -> {
            // The input must already be a byte array; it is only cast and returned.
            return (byte[]) o;
         }
         case 25 -> {
            Record record = (Record) o;
            record.getClass();
            ReportEncoder encoder = Encoders.RECORD_ENCODER;
            encoder.getClass();
            // The encoder writes into an in-memory stream, which grows as needed, and toByteArray
            // returns what was written as the mapped value.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
               encoder.encode(record, stream);
            } catch (IOException e) {

            }
            return stream.toByteArray();
         }
         default -> {
            return ((PerfMetric) o).toByteArray();
         }
      }
   }

   @Override
   public void b(Object o, o_2 event) {
      FileUtils.handle(o);
      throw null;
   }

   @Override
   public Object c(JsonReader jsonReader) throws IOException {
      // Used only by code 4, where it collects the names of absent required properties.
      String missing = "";
      String libraryName = null;
      switch (type) {
         case 0 -> {
            builders.ParamBuilder builder = new builders.ParamBuilder(13);
            jsonReader.beginObject();
            // Each name maps to an index from 0 to 3; an unrecognised name keeps -1 and its value
            // is skipped, so extra keys do not stop parsing.
            while (jsonReader.hasNext()) {
               String name = jsonReader.nextName();
               name.getClass();
               int i = -1;
               switch (name) {
                  case "parameterKey":
                     i = 0;
                     break;
                  case "templateVersion":
                     i = 1;
                     break;
                  case "rolloutVariant":
                     i = 2;
                     break;
                  case "parameterValue":
                     i = 3;
                     break;
               }
               // Index 0 reads the parameter key, 1 the template version as a long, 2 a nested
               // rollout variant object and 3 the parameter value.
               if (i != 0) {
                  if (i != 1) {
                     if (i != 2) {
                        if (i != 3) {
                           jsonReader.skipValue();
                        } else {
                           String parameterValue = jsonReader.nextString();
                           if (parameterValue == null) {
                              throw new NullPointerException("Null parameterValue");
                           }
                           builder.third = parameterValue;
                        }
                     } else {
                        // The nested object is read to its end before any check, so unknown inner
                        // keys are skipped and the outer loop resumes at the next outer name.
                        jsonReader.beginObject();
                        String rolloutId = null;
                        String variantId = null;
                        while (jsonReader.hasNext()) {
                           String variantField = jsonReader.nextName();
                           variantField.getClass();
                           if (variantField.equals("variantId")) {
                              variantId = jsonReader.nextString();
                              if (variantId == null) {
                                 throw new NullPointerException("Null variantId");
                              }
                           } else if (!variantField.equals("rolloutId")) {
                              jsonReader.skipValue();
                           } else {
                              rolloutId = jsonReader.nextString();
                              if (rolloutId == null) {
                                 throw new NullPointerException("Null rolloutId");
                              }
                           }
                        }
                        jsonReader.endObject();
                        // Absent ids are named in a fixed order; if only variantId was present the
                        // message is "Missing required properties: rolloutId", and if neither was,
                        // it ends " rolloutId variantId".
                        String missingVariant = "";
                        if (rolloutId == null) {
                           missingVariant = " rolloutId";
                        }
                        if (variantId == null) {
                           missingVariant = missingVariant.concat(" variantId");
                        }
                        if (!missingVariant.isEmpty()) {
                           throw new IllegalStateException("Missing required properties:".concat(missingVariant));
                        }
                        builder.first = new RolloutVariant(rolloutId, variantId);
                     }
                  } else {
                     builder.fourth = jsonReader.nextLong();
                  }
               } else {
                  String parameterKey = jsonReader.nextString();
                  if (parameterKey == null) {
                     throw new NullPointerException("Null parameterKey");
                  }
                  builder.second = parameterKey;
               }
            }
            // Closing the object before building is what leaves the reader after this value for
            // the caller.
            jsonReader.endObject();
            return builder.buildAssignment();
         }
         case 1 ->
               {
                  // Codes 1 and 2 share the same object parser; code 3 parses a plain value
                  // instead.
                  return ReportJson.parseObject(jsonReader);
               }
         case 2 ->
               {
                  return ReportJson.parseObject(jsonReader);
               }
         case 3 ->
               {
                  return ReportJson.parseValue(jsonReader);
               }
         case 4 -> {
            jsonReader.beginObject();
            String arch = null;
            String buildId = null;
            while (jsonReader.hasNext()) {
               String name = jsonReader.nextName();
               name.getClass();
               // Names are first matched by their String.hashCode and then confirmed with equals,
               // so a different name with the same hash still falls to skipValue; 65535 marks no
               // match.
               int hashCode = name.hashCode();
               char index = 65535;
               if (hashCode != -609862170) {
                  if (hashCode != 3002454) {
                     if (hashCode == 230943785 && name.equals("buildId")) {
                        index = 2;
                     }
                  } else if (name.equals("arch")) {
                     index = 1;
                  }
               } else if (name.equals("libraryName")) {
                  index = 0;
               }
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        jsonReader.skipValue();
                     } else {
                        String buildIdValue = jsonReader.nextString();
                        if (buildIdValue == null) {
                           throw new NullPointerException("Null buildId");
                        }
                        buildId = buildIdValue;
                     }
                  } else {
                     String archValue = jsonReader.nextString();
                     if (archValue == null) {
                        throw new NullPointerException("Null arch");
                     }
                     arch = archValue;
                  }
               } else {
                  String libraryNameValue = jsonReader.nextString();
                  if (libraryNameValue == null) {
                     throw new NullPointerException("Null libraryName");
                  }
                  libraryName = libraryNameValue;
               }
            }
            jsonReader.endObject();
            // Missing names are appended in the order arch, libraryName, buildId; with only
            // buildId given the error reads "Missing required properties: arch libraryName".
            if (arch == null) {
               missing = " arch";
            }
            if (libraryName == null) {
               missing = missing.concat(" libraryName");
            }
            if (buildId == null) {
               missing = FileUtils.concat(missing, " buildId");
            }
            if (!missing.isEmpty()) {
               throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            // All three fields are non-null here, because any null would have triggered the
            // exception above.
            return new BuildIdMapping(arch, libraryName, buildId);
         }
         case 5 -> {
            ReportEncoder frameBuilder = new ReportEncoder(3);
            jsonReader.beginObject();
            // Unknown keys are skipped, importance is read as an int and name must be a non-null
            // string.
            while (jsonReader.hasNext()) {
               String name = jsonReader.nextName();
               name.getClass();
               int hashCode = name.hashCode();
               char index = 65535;
               if (hashCode != -1266514778) {
                  if (hashCode != 3373707) {
                     if (hashCode == 2125650548 && name.equals("importance")) {
                        index = 2;
                     }
                  } else if (name.equals("name")) {
                     index = 1;
                  }
               } else if (name.equals("frames")) {
                  index = 0;
               }

               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        jsonReader.skipValue();
                     } else {
                        frameBuilder.importance = jsonReader.nextInt();
                     }
                  } else {
                     String threadName = jsonReader.nextString();
                     if (threadName == null) {
                        throw new NullPointerException("Null name");
                     }
                     frameBuilder.name = threadName;
                  }
               } else {
                  // The list of frames is parsed with a fresh dispatcher of code 7, whose c hands
                  // each element to ReportJson.parseFrame.
                  List list = ReportJson.parseList(jsonReader, new CallbackDispatcher(7));
                  if (list == null) {
                     throw new NullPointerException("Null frames");
                  }
                  frameBuilder.frames = list;
               }
            }
            jsonReader.endObject();
            return frameBuilder.build();
         }
         case 6 -> {
            builders.ParamBuilder imageBuilder = new builders.ParamBuilder(12);
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
               String name = jsonReader.nextName();
               name.getClass();
               int index;
               // Unlike code 0, this switch sets -1 explicitly in its default branch; that index
               // leads to skipValue.
               switch (name) {
                  case "name":
                     index = 0;
                     break;

                  case "size":
                     index = 1;
                     break;
                  case "uuid":
                     index = 2;
                     break;
                  case "baseAddress":
                     index = 3;
                     break;
                  default:
                     index = -1;
                     break;
               }
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           jsonReader.skipValue();
                        } else {
                           imageBuilder.first = jsonReader.nextLong();
                        }
                     } else {
                        // The uuid arrives base64-encoded; flag 2 is Base64.NO_WRAP, and the
                        // decoded bytes are turned into text with Report.CHARSET.
                        byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                        imageBuilder.fourth = new String(decode, Report.CHARSET);
                     }
                  } else {
                     imageBuilder.second = jsonReader.nextLong();
                  }
               } else {
                  String imageName = jsonReader.nextString();
                  if (imageName == null) {
                     throw new NullPointerException("Null name");
                  }
                  imageBuilder.third = imageName;
               }

            }
            jsonReader.endObject();
            return imageBuilder.buildImage();
         }
         case 7 -> {
            // Code 7 and every unlisted code parse a single frame, which is what the nested list
            // parser in code 5 relies on.
            return ReportJson.parseFrame(jsonReader);
         }
         default -> {
            return ReportJson.parseFrame(jsonReader);
         }
      }
   }

   @Override
   public com.applovin.exoplayer2.e.h_2[] createExtractors() {
      // Codes 14 to 28 each return their own extractor array, except 19, which is not listed and
      // gets the default array like any other code.
      switch (type) {
         case 14 -> {
            return com.applovin.exoplayer2.e.a.a_2.e();
         }
         case 15 -> {
            return com.applovin.exoplayer2.e.b.b_2.d();
         }
         case 16 -> {
            return com.applovin.exoplayer2.e.c.b_2.e();
         }
         case 17 -> {
            return com.applovin.exoplayer2.e.e.d_2.i();
         }
         case 18 -> {
            return com.applovin.exoplayer2.e.f.d_2.e();
         }
         case 20 -> {
            return com.applovin.exoplayer2.e.g.e_2.e();
         }
         case 21 -> {
            return com.applovin.exoplayer2.e.g.g_2.g();
         }
         case 22 -> {
            return com.applovin.exoplayer2.e.h.c_2.b();
         }
         case 23 -> {
            return com.applovin.exoplayer2.e.i.a_2.b();
         }
         case 24 -> {
            return ac_2.e();
         }
         case 25 -> {
            return com.applovin.exoplayer2.e.i.c_2.b();
         }
         case 26 -> {
            return com.applovin.exoplayer2.e.i.e_2.b();
         }
         case 27 -> {
            return com.applovin.exoplayer2.e.i.w.b();
         }
         case 28 -> {
            return com.applovin.exoplayer2.e.j.a_2.d();
         }
         default -> {
            return b0_2.b();
         }
      }
   }

   @Override
   public void d(NetworkError networkError) {
      // Prints the error's stack trace only; it does not rethrow or retry.
      networkError.printStackTrace();
   }

   @Override
   public boolean e(Object o) {
      // Codes 17 and default negate a Boolean argument, so a null argument throws on unboxing.
      switch (type) {
         case 17 -> {
            return !((Boolean) o).booleanValue();
         }
         case 20 -> {
            entries.KeyedEntry entry = (entries.KeyedEntry) o;
            // TextUtils.isEmpty treats null as empty, so an entry passes only when both key and
            // target value have text; key "a" with value "" gives false.
            if (!TextUtils.isEmpty(entry.key) && !TextUtils.isEmpty(entry.target.value)) {
               return true;
            }
            return false;
         }
         default -> {
            return !((Boolean) o).booleanValue();
         }
      }
   }

   @Override
   public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
      // Delegates the five ints unchanged; the type code plays no part.
      return com.applovin.exoplayer2.e.f.d_2.f(version, id0, id1, id2, id3);
   }

   public void f(j_2 result) {
      // Both branches log that the purchase was acknowledged, under different tags; only the
      // default branch passes the result to the non-null check first.
      switch (type) {
         case 3 -> {
            int mainState = ActivityMain.DEFAULT_ZERO;
            Log.i("ActivityMain", "Purchase transaction has been acknowledged.");
         }
         default -> {
            int adsState = ActivityRemoveAds.initialState;
            IntrinsicsKt.checkNotNullParameter(result, "it");
            Log.i("ActivityRemoveAds", "Purchase transaction has been acknowledged.");
         }
      }
   }

   @Override
   public g_2 fromBundle(Bundle bundle) {
      return com.applovin.exoplayer2.b.d_2.b(bundle);
   }

   @Override
   public void invoke(Object o, com.applovin.exoplayer2.l.m_2 events) {
      com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) o, events);
   }

   @Override
   public void onFailure(Exception exc) {
      int mainState = ActivityMain.DEFAULT_ZERO;
      Log.e("ActivityMain", "AppUpdateManager: Failed");
      exc.printStackTrace();
   }

   @Override
   public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
      int mainState = ActivityMain.DEFAULT_ZERO;
   }

   @Override
   public void release() {
      com.applovin.exoplayer2.d.c0_2.a();
   }

   @Override
   public void run() {
      // Logs a write-success message chosen by code: 10 for the impression store, 11 for the rate
      // limiter client, anything else for the cache.
      switch (type) {
         case 10 ->
               {
                  Logger.debug("Impression store write success");
               }
         case 11 ->
               {
                  Logger.debug("Rate limiter client write success");
               }
         default ->
               {
                  Logger.debug("Wrote to cache");
               }
      }
   }

   @Override
   public Object then(Task task) {
      // The task's outcome is never read; code 23 always yields 403 and every other code yields
      // -1.
      switch (type) {
         case 23 -> {
            Object codes = ResponseCodes.INSTANCE;
            return 403;
         }
         default -> {
            Object codes = ResponseCodes.INSTANCE;
            return -1;
         }
      }
   }

   @Override
   public void onActivityResult(Object o) {
      // Each branch only casts the argument to ActivityResult and reads a static field, so a
      // non-ActivityResult argument throws ClassCastException and nothing else happens.
      switch (type) {
         case 5 ->
            {
               ActivityResult activityResult = (ActivityResult) o;
               int guessWhoIndex = ActivityTriviaGuessWho.DEFAULT_INDEX;
            }
         case 6 ->
            {
               ActivityResult activityResult2 = (ActivityResult) o;
               int initialIndex = ActivityTriviaMostVoted.initialIndex;
            }
         default ->
            {
               ActivityResult activityResult3 = (ActivityResult) o;
               int serialVersion = ActivityTriviaVersus.serialVersion;
            }
      }
   }

   @Override
   public Task then(Object obj) {
      // The argument must be a Holder or the cast throws; either way an already completed task
      // with a null result is returned.
      holders.Holder holder = (holders.Holder) obj;
      return Tasks.forResult(null);
   }
}
