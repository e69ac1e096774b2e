/*
 * Adds a text-selection UI over a TextView: a highlighted range, two draggable handles, a menu
 * above the range and a full-window mask. The range lives in selection. updateSelection writes it
 * and paints highlightSpan onto spannable, and clearHighlight removes the paint. Each
 * SelectionHandle is a drawn View in its own PopupWindow; dragging maps the finger to a text
 * offset, updates the range and swaps start and end roles when the handles cross. MenuPopup hosts
 * anchorView above the range, and OutsideTouchPopup dismisses everything on a touch away from the
 * menu and handles. context and textView must be assigned before MenuPopup or SelectionHandle is
 * built, since their constructors and methods read them.
 */
package app.textselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garnetor.photocountscantreasure.R;
import com.garnetor.photocountscantreasure.util.text.SelectFrameLayoutException;

import app.util.TouchUtils;

public final class TextSelectionController {
    /**
     * Read by the MenuPopup and SelectionHandle constructors, so it must be set before either is
     * created.
     */
    public Context context;
    public final int iconResId;
    public final View anchorView;
    /**
     * The text the highlight is painted on; while it is null, updateSelection changes offsets
     * only.
     */
    public Spannable spannable;
    /**
     * These fields keep their objects, but the current start role is given by each handle's
     * isStartHandle flag, which swaps when the handles cross.
     */
    public SelectionHandle startHandle;
    public SelectionHandle endHandle;
    public TextView textView;
    public MenuPopup menuPopup;
    public OutsideTouchPopup maskPopup;
    /**
     * Offsets are written directly by updateSelection and read back through getStart and getEnd
     * with the text view.
     */
    public final SelectionRange selection = new SelectionRange();
    /**
     * Created once and reused, so every updateSelection moves the same span instead of adding
     * another.
     */
    public BackgroundColorSpan highlightSpan;
    public final int handleColor = Color.parseColor("#FF0B2664");
    public final int highlightColor = Color.parseColor("#FF0B2664");

    public TextSelectionController(View anchorView) {
        // A null anchor fails at construction with SelectFrameLayoutException.
        if (anchorView == null) {
            throw new SelectFrameLayoutException("\u64cd\u4f5c\u6846View\u4e0d\u53ef\u4e3anull");
        }
        this.anchorView = anchorView;
        this.iconResId = R.drawable.ic_select_menu_arrow;
    }

    /**
     * Full-window layer whose touch interceptor decides whether a touch ends the selection.
     */
    public final class OutsideTouchPopup {
        public final PopupWindow popup;

        public OutsideTouchPopup(Context context) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.app_layout_select_mask, null);
            // MATCH_PARENT on both axes, so the non-focusable mask covers the window and its
            // interceptor sees every touch.
            PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            this.popup = popupWindow;
            popupWindow.setClippingEnabled(false);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    TextSelectionController textSelectionController = OutsideTouchPopup.this.controller();
                    MenuPopup menuPopup = textSelectionController.menuPopup;
                    // With no menu built, the mask dismisses only itself and leaves the handles
                    // and highlight alone.
                    if (menuPopup == null || menuPopup.contentView == null) {
                        OutsideTouchPopup.this.popup.dismiss();
                        return true;
                    }
                    TextSelectionController controller = OutsideTouchPopup.this.controller();
                    // A touch inside the menu is consumed and changes nothing. Elsewhere the
                    // highlight is cleared when both handles exist, and every popup is dismissed.
                    if (!TouchUtils.isTouchInside(controller.menuPopup.contentView, motionEvent)) {
                        SelectionHandle selectionHandle = controller.startHandle;
                        if (selectionHandle != null && controller.endHandle != null) {
                            // Touches on either handle keep the selection.
                            if (TouchUtils.isTouchInside(selectionHandle, motionEvent) || TouchUtils.isTouchInside(controller.endHandle, motionEvent)) {
                                return true;
                            }
                            controller.clearHighlight();
                        }
                        controller.dismissPopups();
                    }
                    return true;
                }
            });
        }

        final TextSelectionController controller() {
            return TextSelectionController.this;
        }
    }

    /**
     * Holds the menu card with anchorView and an arrow image, and places the card above the
     * current selection.
     */
    public final class MenuPopup {
        public final PopupWindow popup;
        public final View contentView;
        public final ImageView iconView;
        public final int screenWidth;
        public final int margin;

        public MenuPopup(Context context) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.app_layout_select_menu, null);
            this.contentView = inflate;
            // Measured once with no limits, so showAboveSelection can use the measured width and
            // height before the popup is shown.
            inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            this.popup = popupWindow;
            this.screenWidth = TextSelectionController.this.context.getResources().getDisplayMetrics().widthPixels;
            // 13 dp in pixels, rounded: at density 2.75, 35.75 plus 0.5 truncates to 36.
            this.margin = (int) ((TextSelectionController.this.context.getResources().getDisplayMetrics().density * 13.0f) + 0.5f);
            popupWindow.setClippingEnabled(false);
            ((CardView) inflate.findViewById(R.id.cv_menu)).addView(TextSelectionController.this.anchorView);
            ImageView imageView = inflate.findViewById(R.id.iv_menu_arrow);
            this.iconView = imageView;
            int iconRes = TextSelectionController.this.iconResId;
            if (iconRes > 0) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(iconRes);
                return;
            }
            imageView.setVisibility(View.GONE);
        }

        /**
         * Places the menu centred over the selection, just above its first line, and clamps it
         * against the screen's left, right and top edges.
         */
        public final void showAboveSelection() {
            int sameLine;
            TextSelectionController textSelectionController = TextSelectionController.this;
            Layout layout = textSelectionController.textView.getLayout();
            int primaryHorizontal = (int) layout.getPrimaryHorizontal(textSelectionController.selection.getStart(textSelectionController.textView));
            int[] location = new int[2];
            textSelectionController.textView.getLocationOnScreen(location);
            // Screen x of the selection start minus half the menu width.
            int menuLeft = (location[0] + primaryHorizontal) - (this.contentView.getMeasuredWidth() / 2);
            Layout layout2 = textSelectionController.textView.getLayout();
            int startX = (int) layout2.getPrimaryHorizontal(textSelectionController.selection.getStart(textSelectionController.textView));
            int span = (int) layout2.getPrimaryHorizontal(textSelectionController.selection.getEnd(textSelectionController.textView));
            if (layout2.getLineTop(layout2.getLineForOffset(textSelectionController.selection.getStart(textSelectionController.textView))) != layout2.getLineTop(layout2.getLineForOffset(textSelectionController.selection.getEnd(textSelectionController.textView)))) {
                sameLine = 0;
            } else {
                sameLine = 1;
            }
            // A range running onto another line, or an end not to the right of the start, is
            // measured from the start to the text view's right edge.
            if (span <= startX || sameLine == 0) {
                span = textSelectionController.textView.getWidth() - startX;
            } else {
                span -= startX;
            }
            // Example: text view at screen x 100, start at 40, end at 140, menu 200 wide. menuLeft
            // is 40, span 100 and x 90, so the menu centre is 190, halfway between 140 and 240.
            int x = menuLeft + (span / 2);
            int lineTop = layout.getLineTop(layout.getLineForOffset(textSelectionController.selection.getStart(textSelectionController.textView)));
            int[] location2 = new int[2];
            textSelectionController.textView.getLocationOnScreen(location2);
            int menuTop = (lineTop + location2[1]) - this.contentView.getMeasuredHeight();
            int margin = this.margin;
            // The menu bottom sits margin pixels above the top of the start line.
            int y = menuTop - margin;
            int arrowOffset = 0;
            // Clamping at the left: x 10 with margin 36 moves x to 36 and sets the arrow's left
            // margin to -26.
            if (x < margin) {
                arrowOffset = x - margin;
                x = margin;
            }
            // Above the screen top, the menu drops to margin pixels from the top.
            if (y < 0) {
                y = margin;
            }
            // Past the right limit the menu is pulled back, and the arrow gets the positive
            // difference as its left margin.
            if (this.contentView.getMeasuredWidth() + x > this.screenWidth - margin) {
                arrowOffset = x - ((this.screenWidth - this.contentView.getMeasuredWidth()) - margin);
                x = (this.screenWidth - this.contentView.getMeasuredWidth()) - margin;
            }
            ImageView imageView = this.iconView;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            layoutParams.leftMargin = arrowOffset;
            imageView.setLayoutParams(layoutParams);
            // No gravity makes x and y offsets from the top-left corner.
            this.popup.showAtLocation(textSelectionController.textView, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * Drag handle drawn by onDraw, shown in its own 98 by 60 pixel popup and moved by update as
     * the finger drags.
     */
    public final class SelectionHandle extends View {
        public final int radius = 24;
        public final int handleWidth = 48;
        public final int handleHeight = 48;
        public final int handleInset = 25;
        public final PopupWindow popup;
        public boolean isStartHandle;
        public final Paint paint;
        public int dragStartOffset;
        public int dragEndOffset;
        public int dragOffsetX;
        public int dragOffsetY;
        /**
         * Window position of the text view, refreshed by update, updatePopupPosition and
         * showHandlePopup before getHandleX and getHandleY read it.
         */
        public final int[] windowLocation = new int[2];

        public SelectionHandle(boolean isStart) {
            super(TextSelectionController.this.context);
            isStartHandle = isStart;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint = paint;
            paint.setColor(TextSelectionController.this.handleColor);
            PopupWindow popupWindow = new PopupWindow(this);
            this.popup = popupWindow;
            popupWindow.setClippingEnabled(false);
            popupWindow.setWidth(98);
            popupWindow.setHeight(60);
            invalidate();
        }

        public final int getHandleX() {
            // The text content's window x, less handleInset, the blank strip left of the drawing
            // in onDraw.
            return (this.windowLocation[0] - this.handleInset) + TextSelectionController.this.textView.getPaddingLeft();
        }

        public final int getHandleY() {
            return this.windowLocation[1] + TextSelectionController.this.textView.getPaddingTop();
        }

        @Override
        public final void onDraw(Canvas canvas) {
            int radius = this.radius;
            int inset = this.handleInset;
            // Circle of radius 24 centred at (49, 24), spanning x 25 to 73 and y 0 to 48.
            canvas.drawCircle((float) (radius + inset), (float) radius, (float) radius, this.paint);
            float left;
            float right;
            // The square fills the top quadrant nearest the text offset, making a pointed corner
            // there: x 49 to 73 for a start handle, 25 to 49 for an end handle.
            if (this.isStartHandle) {
                left = (float) (radius + inset);
                right = (float) ((radius * 2) + inset);
            } else {
                left = (float) inset;
                right = (float) (inset + radius);
            }
            canvas.drawRect(left, 0.0f, right, (float) radius, this.paint);
        }

        @Override
        public final boolean onTouchEvent(MotionEvent motionEvent) {
            // DOWN records the range and where the handle was touched, MOVE hides the menu and
            // drags, and UP or CANCEL shows the menu again. Returning true keeps the whole gesture
            // coming here.
            int action = motionEvent.getAction();
            TextSelectionController textSelectionController = TextSelectionController.this;
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    textSelectionController.menuPopup.showAboveSelection();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    textSelectionController.menuPopup.popup.dismiss();
                    int rawX = (int) motionEvent.getRawX();
                    int rawY = (int) motionEvent.getRawY();
                    // The finger point, adjusted by the DOWN touch point and the handle size,
                    // becomes an x relative to the text view before update.
                    int x = (rawX + this.dragOffsetX) - this.handleWidth;
                    int[] location = new int[2];
                    textSelectionController.textView.getLocationOnScreen(location);
                    this.update(x - location[0], (rawY + this.dragOffsetY) - this.handleHeight);
                }
            } else {
                this.dragStartOffset = textSelectionController.selection.getStart(textSelectionController.textView);
                this.dragEndOffset = textSelectionController.selection.getEnd(textSelectionController.textView);
                this.dragOffsetX = (int) motionEvent.getX();
                this.dragOffsetY = (int) motionEvent.getY();
            }
            return true;
        }

        /**
         * Maps a drag point to a text offset, then moves this handle's end of the range, swapping
         * roles with the other handle when they cross. Example: range 5 to 10 and the start handle
         * dragged to 14 give range 10 to 14, with this handle now the end.
         */
        public void update(int x, int y) {
            SelectionHandle selectionHandle;
            int currentOffset;
            int referenceOffset;
            int newOffset;
            TextSelectionController textSelectionController = TextSelectionController.this;
            TextView textView = textSelectionController.textView;
            int[] location = this.windowLocation;
            textView.getLocationInWindow(location);
            if (this.isStartHandle) {
                currentOffset = textSelectionController.selection.getStart(textView);
            } else {
                currentOffset = textSelectionController.selection.getEnd(textView);
            }
            // y is made relative to the text view's window top before the line lookup.
            int relativeY = y - location[1];
            Layout layout = textView.getLayout();
            if (layout == null) {
                // -1 is the value updateSelection reads as keep-as-is.
                newOffset = -1;
            } else {
                int lineForVertical = layout.getLineForVertical(relativeY);
                // An offset at the start of a wrapped line may also belong to the end of the previous line.
                if (currentOffset > 0 && layout.getLineForOffset(currentOffset) == layout.getLineForOffset(currentOffset - 1) + 1) {
                    referenceOffset = currentOffset - 1;
                    int primaryHorizontal = (int) layout.getPrimaryHorizontal(referenceOffset);
                    int lineRight = (int) layout.getLineRight(lineForVertical);
                    // Example: previous offset at 300 and line right 340. An x up to 320 keeps
                    // currentOffset; an x beyond it uses currentOffset - 1.
                    if (x <= lineRight - ((lineRight - primaryHorizontal) / 2)) {
                        referenceOffset = currentOffset;
                    }
                } else {
                    referenceOffset = currentOffset;
                }
                int lineForOffset = layout.getLineForOffset(referenceOffset);
                int lineTop = layout.getLineTop(lineForOffset);
                int lineBottom = layout.getLineBottom(lineForOffset);
                int halfLineHeight = (lineBottom - lineTop) / 2;
                // The finger must pass half a line beyond the reference line before the line
                // changes. For a line spanning 100 to 140, relativeY 155 is 15 past, under 20, so
                // the line stays.
                if ((lineForVertical == lineForOffset + 1 && relativeY - lineBottom < halfLineHeight) || (lineForVertical == lineForOffset - 1 && lineTop - relativeY < halfLineHeight)) {
                    lineForVertical = lineForOffset;
                }
                int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, x);
                // The same split applies to the target: if the next offset starts a wrapped line
                // and x lies past the midpoint to the line's right edge, the offset advances by
                // one.
                if (offsetForHorizontal < textView.getText().length() - 1) {
                    int nextOffset = offsetForHorizontal + 1;
                    if (nextOffset > 0 && layout.getLineForOffset(nextOffset) == layout.getLineForOffset(nextOffset - 1) + 1) {
                        int primaryHorizontal = (int) layout.getPrimaryHorizontal(offsetForHorizontal);
                        int lineRight = (int) layout.getLineRight(lineForVertical);
                        if (x > lineRight - ((lineRight - primaryHorizontal) / 2)) {
                            offsetForHorizontal = nextOffset;
                        }
                    }
                }
                // Kept at most the text length, the last valid caret position.
                if (offsetForHorizontal > textView.getText().length()) {
                    offsetForHorizontal = textView.getText().length();
                }
                newOffset = offsetForHorizontal;
            }
            // Nothing happens while the offset is unchanged, so small moves within one character
            // cause no span updates.
            if (newOffset != currentOffset) {
                textSelectionController.clearHighlight();
                if (this.isStartHandle) {
                    // Within the range, the start handle moves only the start.
                    if (newOffset <= this.dragEndOffset) {
                        textSelectionController.updateSelection(newOffset, -1);
                    } else {
                        // The start handle was dragged past the end: the handles swap roles.
                        SelectionHandle startHandle = textSelectionController.startHandle;
                        if (startHandle.isStartHandle) {
                            selectionHandle = textSelectionController.endHandle;
                        } else {
                            selectionHandle = startHandle;
                        }
                        this.isStartHandle = !this.isStartHandle;
                        invalidate();
                        selectionHandle.isStartHandle = !selectionHandle.isStartHandle;
                        selectionHandle.invalidate();
                        // The old end becomes the fixed start and the dragged offset the new end.
                        this.dragStartOffset = this.dragEndOffset;
                        textSelectionController.updateSelection(this.dragStartOffset, newOffset);
                        selectionHandle.updatePopupPosition();
                    }
                } else {
                    // Example: range 5 to 10 and the end handle dragged to 2 give range 2 to 5,
                    // with this handle now the start.
                    int dragStart = this.dragStartOffset;
                    if (newOffset >= dragStart) {
                        textSelectionController.updateSelection(dragStart, newOffset);
                    } else {
                        // The end handle was dragged before the start: the handles swap roles.
                        SelectionHandle selectionHandle3 = textSelectionController.startHandle;
                        if (!selectionHandle3.isStartHandle) {
                            selectionHandle3 = textSelectionController.endHandle;
                        }
                        selectionHandle3.isStartHandle = !selectionHandle3.isStartHandle;
                        selectionHandle3.invalidate();
                        this.isStartHandle = !this.isStartHandle;
                        invalidate();
                        this.dragEndOffset = this.dragStartOffset;
                        textSelectionController.updateSelection(newOffset, this.dragEndOffset);
                        selectionHandle3.updatePopupPosition();
                    }
                }
                // This handle is repositioned after every change; on a swap the other handle was
                // already moved.
                updatePopupPosition();
            }
        }

        /**
         * Moves the showing popup to the selection end this handle stands for, with its top on
         * that line's bottom; -1 for width and height keeps the size.
         */
        public final void updatePopupPosition() {
            int x;
            int offset;
            TextSelectionController textSelectionController = TextSelectionController.this;
            textSelectionController.textView.getLocationInWindow(this.windowLocation);
            Layout layout = textSelectionController.textView.getLayout();
            if (this.isStartHandle) {
                // A start handle shifts left by handleWidth, so with the 25-pixel inset its
                // square's right edge, x 73 in the view, meets the offset. An end handle's square
                // starts at x 25 on the offset.
                x = (((int) layout.getPrimaryHorizontal(textSelectionController.selection.getStart(textSelectionController.textView))) - this.handleWidth) + getHandleX();
                offset = textSelectionController.selection.getStart(textSelectionController.textView);
            } else {
                x = ((int) layout.getPrimaryHorizontal(textSelectionController.selection.getEnd(textSelectionController.textView))) + getHandleX();
                offset = textSelectionController.selection.getEnd(textSelectionController.textView);
            }
            this.popup.update(x, layout.getLineBottom(layout.getLineForOffset(offset)) + getHandleY(), -1, -1);
        }
    }

    /**
     * Offsets stay; only the stored text and the painted span go, so updateSelection can paint
     * again.
     */
    public final void clearHighlight() {
        SelectionRange selectionRange = this.selection;
        selectionRange.selectedText = null;
        Spannable spannable = this.spannable;
        if (spannable != null) {
            BackgroundColorSpan backgroundColorSpan = this.highlightSpan;
            if (backgroundColorSpan != null) {
                spannable.removeSpan(backgroundColorSpan);
                this.highlightSpan = null;
            }
        }
    }

    /**
     * Each popup is checked for null, so this works before any of them is built.
     */
    public final void dismissPopups() {
        SelectionHandle startHandle = this.startHandle;
        if (startHandle != null) {
            startHandle.popup.dismiss();
        }
        SelectionHandle endHandle = this.endHandle;
        if (endHandle != null) {
            endHandle.popup.dismiss();
        }
        MenuPopup menuPopup = this.menuPopup;
        if (menuPopup != null) {
            menuPopup.popup.dismiss();
        }
        OutsideTouchPopup outsideTouchPopup = this.maskPopup;
        if (outsideTouchPopup != null) {
            outsideTouchPopup.popup.dismiss();
        }
    }

    /**
     * -1 for either argument keeps that offset. Reversed offsets are swapped, so start 12 with end
     * 8 becomes 8 to 12.
     */
    public final void updateSelection(int start, int end) {
        SelectionRange selectionRange = this.selection;
        if (start != -1) {
            selectionRange.startOffset = start;
        }
        if (end != -1) {
            selectionRange.endOffset = end;
        }
        TextView textView = this.textView;
        if (selectionRange.getStart(textView) > selectionRange.getEnd(textView)) {
            int previousStart = selectionRange.getStart(textView);
            selectionRange.startOffset = selectionRange.getEnd(textView);
            selectionRange.endOffset = previousStart;
        }
        if (this.spannable != null) {
            if (this.highlightSpan == null) {
                this.highlightSpan = new BackgroundColorSpan(this.highlightColor);
            }
            CharSequence charSequence = this.spannable;
            int textStart;
            int textEnd;
            // Substring bounds are clamped to 0 through the text length: endOffset 50 on 40
            // characters reads to 40.
            if (charSequence == null) {
                textStart = 0;
            } else if (selectionRange.startOffset > charSequence.length()) {
                textStart = charSequence.length();
            } else {
                int startOffset = selectionRange.startOffset;
                textStart = startOffset < 0 ? 0 : startOffset;
            }
            CharSequence charSequence2 = this.spannable;
            if (charSequence2 == null) {
                textEnd = 0;
            } else if (selectionRange.endOffset > charSequence2.length()) {
                textEnd = charSequence2.length();
            } else {
                int endOffset = selectionRange.endOffset;
                textEnd = endOffset < 0 ? 0 : endOffset;
            }
            // selectedText is what clearHighlight sets back to null.
            selectionRange.selectedText = charSequence.subSequence(textStart, textEnd).toString();
            // SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the start joins the highlight, but
            // text inserted at the end does not.
            this.spannable.setSpan(this.highlightSpan, selectionRange.getStart(textView), selectionRange.getEnd(textView), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * First display of a handle, placed the same way as updatePopupPosition: start handles are
     * shifted left by handleWidth, and both sit on the line's bottom.
     */
    public final void showHandlePopup(SelectionHandle handle) {
        Layout layout = this.textView.getLayout();
        SelectionRange selectionRange = this.selection;
        int offset = handle.isStartHandle ? selectionRange.getStart(this.textView) : selectionRange.getEnd(this.textView);
        int x = (int) layout.getPrimaryHorizontal(offset);
        int lineBottom = layout.getLineBottom(layout.getLineForOffset(offset));
        // Refreshed first, since getHandleX and getHandleY read it.
        this.textView.getLocationInWindow(handle.windowLocation);
        int widthOffset = handle.isStartHandle ? handle.handleWidth : 0;
        handle.popup.showAtLocation(this.textView, Gravity.NO_GRAVITY, handle.getHandleX() + (x - widthOffset), handle.getHandleY() + lineBottom);
    }

}
