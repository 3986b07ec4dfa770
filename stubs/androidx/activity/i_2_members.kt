// Stand-ins for obfuscated members of served library classes (AppCompat's Toolbar and
// ActionMenuView, DrawerLayout, ViewPager, Material's BottomSheetBehavior) that only the dead
// cases of androidx.activity.i_2 name: declared under the names the code calls, with no behaviour.
@file:JvmName("i_2_members")

package androidx.activity

import android.view.View
import androidx.appcompat.view.menu.BaseMenuPresenter
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import drag.DragHelper

val Toolbar.c: ActionMenuView? get() = throw UnsupportedOperationException()
val ActionMenuView.v: BaseMenuPresenter? get() = throw UnsupportedOperationException()
fun BaseMenuPresenter.n(): Boolean = throw UnsupportedOperationException()

fun DrawerLayout.d(gravity: Int): View? = throw UnsupportedOperationException()
fun DrawerLayout.g(drawerView: View): Int = throw UnsupportedOperationException()
fun DrawerLayout.b(drawerView: View, animate: Boolean): Unit = throw UnsupportedOperationException()
var DrawerLayout.t: Boolean
    get() = throw UnsupportedOperationException()
    set(value) = throw UnsupportedOperationException()
var DrawerLayout.LayoutParams.c: Boolean
    get() = throw UnsupportedOperationException()
    set(value) = throw UnsupportedOperationException()

/**
 * AndroidX's ViewPager has package-private setScrollState and populate methods that change the
 * scroll state and lay out the pages; these extensions do neither and throw
 * UnsupportedOperationException.
 */
fun ViewPager.setScrollState(state: Int): Unit = throw UnsupportedOperationException()
fun ViewPager.populate(): Unit = throw UnsupportedOperationException()

val BottomSheetBehavior<*>.O: DragHelper? get() = throw UnsupportedOperationException()
val BottomSheetBehavior<*>.N: Int get() = throw UnsupportedOperationException()
fun BottomSheetBehavior<*>.H(state: Int): Unit = throw UnsupportedOperationException()
