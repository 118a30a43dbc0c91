/*
 * Switches the bottom sheet's draggability as each touch passes through this container, so a drag
 * either moves the sheet or scrolls the inner RecyclerView. setBehavior must be called first;
 * until then behavior is null and no draggability is changed.
 */
package com.evrelin.feature.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * 个人中心页，底部ConstraintLayout容器，判断RecyclerView的滑动机制
 */
class ScrollConstrainLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr){

    private var downY:Int = 0
    private var behavior: BottomSheetBehavior<ScrollConstrainLayout>? = null
    private var recyclerView: RecyclerView? = null

    fun setBehavior(behavior: BottomSheetBehavior<ScrollConstrainLayout>?,recyclerView: RecyclerView) {
        this.behavior = behavior
        this.recyclerView = recyclerView
        behavior?.state
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // The down position is the reference point for every later move in the same gesture.
            MotionEvent.ACTION_DOWN -> downY =  ev.y.toInt()
            MotionEvent.ACTION_MOVE -> {
                val moveDistanceY: Int = (ev.y.toInt() - downY)
                // When collapsed the sheet always drags; otherwise it drags only on a downward
                // move with the list at its top, e.g. down at y=300 then y=280 gives -20, so the
                // list scrolls instead.
                if(behavior?.state == BottomSheetBehavior.STATE_COLLAPSED){
                    //当前是折叠状态，设置behavior可拖动
                    behavior?.isDraggable  = true
                }else if(behavior != null){
                    //当前非折叠状态，设置behavior的拖动，根据RecyclerView的联动执行拖动
                    behavior?.isDraggable  = (moveDistanceY >= 0) && recyclerView?.canScrollVertically(-1) != true
                }
            }
            MotionEvent.ACTION_UP-> {
                //回复behavior的可拖动
                behavior?.isDraggable = true
            }
        }
        // Always passes the event on, so children still receive it.
        return super.dispatchTouchEvent(ev)
    }
}
