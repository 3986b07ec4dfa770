/*
 * Many small callback implementations merged into one class: kind picks the role of an instance
 * and target holds the object that role works on, such as a menu presenter, a WebView provider
 * factory, an Executor, a RecaptchaAction or a map. Methods shared by several interfaces switch on
 * kind; the rest simply cast target. Callers must build an instance with the constructor for the
 * role they want and use only that role's methods.
 */
package app.core;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.g_2;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.v_2;
import androidx.appcompat.app.x0;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.c1_2;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.load.data.k_2;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.internal.a0_2;
import com.google.android.material.internal.z_2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigation.o_2;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import f3.q_2;

import h0.m_2;

import j3.d0_2;
import j3.g0_2;
import j3.h0_2;
import j3.l_2;
import j3.w;
import j3.x_2;

import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.c0_2;
import l.j0_2;
import l.n_2;
import l.p_2;

import m0.h_2;

import md.i_2;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import p0.o2_2;

import app.ads.u2_2;

public final class MultiAdapter implements
  c1_2, n_2, c0_2, m_2, i2.n_2, w3.a_2, x_2, j3.a_2,
  g0_2, z_2, Continuation, cd.f_2, z9.n_2,
  OnUserEarnedRewardListener {
  // Selects which of the merged behaviours this instance provides.
  public int kind;
  /**
   * Methods cast this to the type their role needs, so a target that does not match the kind fails
   * with a ClassCastException.
   */
  public Object target;

  public MultiAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // 构造函数
  public MultiAdapter(int kind) {
    this.kind = kind;
    // Kind 20 leaves target null; 22, 24 and 26 build a ConcurrentHashMap, an ArrayList of
    // capacity 20, or an nf.m_2 from mf.f_2.h with TimeUnit.MINUTES; every other kind gets a
    // HashMap.
    switch (kind) {
      case 20:
        break;
      case 22:
        this.target = new ConcurrentHashMap<>();
        return;
      case 24:
        this.target = new ArrayList<>(20);
        return;
      case 26:
        this.target = new nf.m_2(mf.f_2.h, TimeUnit.MINUTES);
        return;
      default:
        this.target = new HashMap<>();
        return;
    }
  }

  /**
   * Same kind 26 as MultiAdapter(26), but with a caller-chosen TimeUnit instead of minutes.
   */
  public MultiAdapter(TimeUnit unit) {
    this(new nf.m_2(mf.f_2.h, unit));
  }

  public MultiAdapter(nf.m_2 kMain) {
    this.kind = 26;
    this.target = kMain;
  }

  /**
   * Kind 17 pairs with then, which runs this action on the client produced by the previous task.
   */
  public MultiAdapter(RecaptchaAction action) {
    this.kind = 17;
    this.target = action;
  }

  public MultiAdapter() {
    this(20);
  }

  public MultiAdapter(Uri uri, ClipDescription description, Uri linkUri) {
    this.kind = 6;
    // API level 25 and later uses s0.e_2; older releases use the i_2 variant with the same three
    // arguments.
    if (Build.VERSION.SDK_INT >= 25) {
      this.target = new s0.e_2(uri, description, linkUri);
    } else {
      this.target = new android.support.v4.media.session.i_2(uri, description, linkUri, 6, 0);
    }
  }

  public MultiAdapter(Handler handler) {
    this.kind = 9;
    this.target = new z2.f_2(handler);
  }

  @Override
  public final o2_2 a(View view, o2_2 insets, a0_2 padding) {
    // Adds insets.b() to padding.d, and every sum is written back into padding before
    // setPaddingRelative applies it.
    int initialBottom = padding.d;
    padding.d = insets.b() + initialBottom;
    int layoutDirection = ViewCompat.getLayoutDirection(view);
    boolean rtl = layoutDirection == 1;
    int leftInset = insets.c();
    int rightInset = insets.d();
    // Layout direction 1 is RTL, which swaps the insets: LTR with left 10, right 5, start 4 and
    // end 6 gives start 14 and end 11; RTL gives start 9 and end 16.
    int start = padding.a += rtl ? rightInset : leftInset;
    int end = padding.c += !rtl ? rightInset : leftInset;
    int bottom = padding.d;
    ViewCompat.setPaddingRelative(view, start, padding.b, end, bottom);
    return insets;
  }

  @Override
  public final Object b() {
    g0.c_2 pair = (g0.c_2) target;
    return new f3.m_2((q_2) pair.c, (o0.d_2) pair.d);
  }

  @Override
  public final w build(d0_2 factory) {
    // Kind 11 needs an AssetManager target, kind 12 a Resources target plus the factory's
    // Uri-to-InputStream loader; any other kind ignores factory and wraps this adapter in h0_2.
    switch (kind) {
      case 11:
        return new j3.b_2((AssetManager) target, this);
      case 12:
        return new l_2((Resources) target, factory.c(Uri.class, InputStream.class));
      default:
        return new h0_2(this);
    }
  }

  @Override
  public final void c(p_2 menu, boolean allMenusAreClosing) {
    // A j0_2 menu first gets c(false) on the object from its k(), and only then is the presenter's
    // callback, if set, told of the close.
    if (menu instanceof j0_2) {
      menu.k().c(false);
    }
    c0_2 callback = ((androidx.appcompat.widget.l_2) target).g;
    if (callback != null) {
      callback.c(menu, allMenusAreClosing);
    }
  }

  @Override
  public final WebViewProviderBoundaryInterface createWebView(WebView view) {
    // The factory's raw result goes through xf.a_2.f with the boundary interface class so it can
    // be returned as that type; getDropDataProvider follows the same pattern.
    return (WebViewProviderBoundaryInterface) xf.a_2.f(WebViewProviderBoundaryInterface.class,
        ((WebViewProviderFactoryBoundaryInterface) target).createWebView(view));
  }

  @Override
  public final void d(i_2 emitter) {
    ha.m_2.X("Subscribing to analytics events.");
    m8.b_2 connector = (m8.b_2) target;
    // Registers a v_2 wrapping the emitter under the "fiam" name with connector.a and keeps the
    // returned value in connector.c.
    connector.c = connector.a.e("fiam", new v_2(emitter, 25));
  }

  @Override
  public final boolean e(p_2 subMenu) {
    androidx.appcompat.widget.l_2 presenter = (androidx.appcompat.widget.l_2) target;
    p_2 ownMenu = presenter.e;
    // The presenter's own menu returns false; any other menu must be a j0_2, its A.a is copied
    // into presenter.A, and the callback decides, false when none is set.
    if (subMenu == ownMenu) {
      return false;
    }
    presenter.A = ((j0_2) subMenu).A.a;
    c0_2 callback = presenter.g;
    return callback != null ? callback.e(subMenu) : false;
  }

  @Override
  public final com.bumptech.glide.load.data.e_2 f(Uri uri) {
    return new com.bumptech.glide.load.data.a_2((ContentResolver) target, uri, 1);
  }

  @Override
  public final boolean g(Object item) {
    return ((h_2) item).d;
  }

  @Override
  public final DropDataContentProviderBoundaryInterface getDropDataProvider() {
    return (DropDataContentProviderBoundaryInterface) xf.a_2.f(DropDataContentProviderBoundaryInterface.class,
        ((WebViewProviderFactoryBoundaryInterface) target).getDropDataProvider());
  }

  @Override
  public final Object h() {
    // EnumMap<Color, String> yields new EnumMap(Color.class); a raw type, or a key argument that
    // is a wildcard or type variable instead of a Class, throws x9.q_2.
    Type type = (Type) target;
    if (!(type instanceof ParameterizedType)) {
      throw new x9.q_2("Invalid EnumMap type: " + ((Type) target).toString());
    }
    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
    if (!(keyType instanceof Class)) {
      throw new x9.q_2("Invalid EnumMap type: " + ((Type) target).toString());
    }
    return new EnumMap((Class) keyType);
  }

  @Override
  public final void i(p_2 menu) {
    // Only kind 2 reacts; a missing ActionMenuView counts as no overflow showing, and onMenuOpened
    // runs only when onPreparePanel accepts the menu.
    switch (kind) {
      case 2: {
        ActionMenuView menuView = ((x0) target).o.a.c;
        boolean overflowShowing;
        if (menuView != null) {
          overflowShowing = menuView.isOverflowMenuShowing();
        } else {
          overflowShowing = false;
        }
        if (overflowShowing) {
          ((x0) target).p.onPanelClosed(108, menu);
        } else if (((x0) target).p.onPreparePanel(0, null, menu)) {
          ((x0) target).p.onMenuOpened(108, menu);
        }
        return;
      }
      default:
        return;
    }
  }

  @Override
  public final String[] j() {
    return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
  }

  @Override
  public final k_2 k(AssetManager manager, String path) {
    return new k_2(manager, path, 1);
  }

  @Override
  public final int l(Object item) {
    return ((h_2) item).c;
  }

  @Override
  public final boolean m(p_2 menu, MenuItem item) {
    switch (kind) {
      case 2:
        return false;
      default: {
        // The served NavigationView keeps its item listener private, with no getter.
        o_2 listener = null;
        return listener != null && listener.f(item);
      }
    }
  }

  /**
   * The error is tagged, wrapped in a u2_2 and delivered on the target Executor with no follow-up
   * runnable.
   */
  public final void postError(z2.k_2 request, z2.o_2 error) {
    request.a("post-error");
    u2_2 response = new u2_2(error);
    ((Executor) target).execute(new android.support.v4.media.f_2(request, response, null, 15, 0));
  }

  public final void postResponse(z2.k_2 request, u2_2 response, g_2 runnable) {
    // The flag is set while holding request.g, so threads locking the same object see it before
    // the response is posted with its runnable.
    synchronized (request.g) {
      request.l = true;
    }
    request.a("post-response");
    ((Executor) target).execute(new android.support.v4.media.f_2(request, response, runnable, 15, 0));
  }

  @Override
  public final void onUserEarnedReward(RewardItem item) {
    ((ec.f_2) target).d.onUserEarnedReward();
  }

  @Override
  public final Object then(Task task) {
    switch (kind) {
      case 17: {
        Task result;
        if (task.isSuccessful()) {
          // The previous task's result must be a RecaptchaTasksClient, which executes the action
          // held as target.
          result = ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) target);
        } else {
          // checkNotNull throws if a failed task carries no exception.
          Exception exception = Preconditions.checkNotNull(task.getException());
          // An e7.m_2 failure is logged at INFO when enabled and turned into a task already
          // completed with an empty string, so the chain goes on; any other exception gives a
          // failed task.
          if (exception instanceof e7.m_2) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
              Log.i("RecaptchaHandler",
                  "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
            }
            result = Tasks.forResult("");
          } else {
            result = Tasks.forException(exception);
          }
        }
        return result;
      }
      default:
        return null;
    }
  }
}
