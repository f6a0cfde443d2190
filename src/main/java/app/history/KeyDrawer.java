/*
 * Draws a rounded key inside the canvas clip area, inset by the given gaps and tinted with one
 * colour. The background drawable is a single corner piece. It is drawn at top-left, then mirrored
 * into the other corners by flipping the canvas about the clip centre. The foreground fills the
 * centre and the straight edge strips. Afterwards the label or icon is drawn. bounds, textBounds
 * and clipRect are scratch rects reused on each call and must be non-null beforehand, as must
 * background, foreground and textPaint.
 */
package app.history;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import androidx.core.graphics.drawable.DrawableCompat;

public final class KeyDrawer {

  public String label;
  public float textScale;
  public int columns;
  public AppSettings settings;
  public Drawable icon;

  public Drawable background;
  public Drawable foreground;
  public TextPaint textPaint;
  public Rect bounds;
  public Rect textBounds;
  public Rect clipRect;

  public void drawKey(Canvas canvas, float scale, int gapLeft, int gapTop, int gapRight, int gapBottom, int color) {

    System.out.println("========= setcolor");
    Drawable b = background;
    DrawableCompat.setTint(b, color);
    Drawable f = foreground;
    if(f instanceof ColorDrawable)((ColorDrawable)f).setColor(color);
    else DrawableCompat.setTint(f, color);

    Rect clipBounds = this.clipRect;
    canvas.getClipBounds(clipBounds);
    int l = clipBounds.left + gapLeft, t = clipBounds.top + gapTop;
    int r = clipBounds.right - gapRight, bt = clipBounds.bottom - gapBottom;
    Rect bounds = this.bounds;
    bounds.set(l, t, r, bt);
    System.out.println("========= bound inside "+bounds.height());
    int tr, br, bl, tl;
    // The corner size is half the height (integer division first) times scale: a height of 81 and
    // scale 0.5 give 40 * 0.5 = 20; scale 1 gives fully round ends.
    tr = bl = br = tl = (int) (bounds.height() / 2 * scale);
    int left = bounds.left;
    int top = bounds.top;
    b.setBounds(left, top, left + tl, top + br);
    // Edge strips are drawn only where the two corners leave room: x means width > 2 * corner, y
    // means height > 2 * corner.
    boolean x = tr * 2 < bounds.width();
    boolean y = br * 2 < bounds.height();
    if (x & y) {
      f.setBounds(bounds.left + tl, bounds.top + br, bounds.right - tr, bounds.bottom - bl);
      f.draw(canvas);
    }
    if (x) {
      f.setBounds(bounds.left + tl, bounds.top, bounds.right - tr, bounds.top + tl);
      f.draw(canvas);
    }
    if (y) {
      f.setBounds(bounds.left, bounds.top + br, bounds.left + bl, bounds.bottom - bl);
      f.draw(canvas);
    }
    b.draw(canvas);
    // The flips move the same corner and strip bounds into each corner in turn: mirrored in x
    // gives top-right, in both gives bottom-right, in y only gives bottom-left, and the last flip
    // restores the canvas.
    canvas.scale(-1, 1, clipRect.exactCenterX(), clipRect.exactCenterY());
    if (y) {
      f.setBounds(bounds.left, bounds.top + br, bounds.left + bl, bounds.bottom - bl);
      f.draw(canvas);
    }
    b.draw(canvas);
    canvas.scale(1, -1, clipRect.exactCenterX(), clipRect.exactCenterY());
    if (x) {
      f.setBounds(bounds.left + tl, bounds.top, bounds.right - tr, bounds.top + tl);
      f.draw(canvas);
    }
    b.draw(canvas);
    canvas.scale(-1, 1, clipRect.exactCenterX(), clipRect.exactCenterY());
    b.draw(canvas);
    canvas.scale(1, -1, clipRect.exactCenterX(), clipRect.exactCenterY());

    float textScale = this.textScale;
    Drawable icon = this.icon;
    if (icon == null) {
      // A single column centres the text in the key; otherwise it is centred in the first column
      // of the clip: clip width 400 and 2 columns give left + 100.
      float x2 = columns == 1 ? bounds.exactCenterX() : clipRect.left + clipRect.width() / columns / 2f;
      TextPaint paint = textPaint;
      paint.setTextSize(bounds.height() * textScale);
      String label = this.label;
      Rect textBounds = this.textBounds;
      paint.getTextBounds(label, 0, label.length(), textBounds);
      // Offsetting by the text bounds' centre centres the glyphs vertically rather than placing
      // the baseline at the middle.
      canvas.drawText(label, x2, bounds.exactCenterY() - textBounds.exactCenterY(), paint);
    } else {
      // The icon is a square of side min(width, height) * textScale, centred in the key; bounds is
      // overwritten here.
      float mod = bounds.width() < bounds.height() ? bounds.width() : bounds.height();
      mod *= textScale;
      mod /= 2;
      float y2 = bounds.exactCenterY();
      float x2 = bounds.exactCenterX();
      bounds.set(
          (int) (x2 - mod), (int) (y2 - mod), (int) (x2 + mod), (int) (y2 + mod));
      icon.setBounds(bounds);
      icon.draw(canvas);
    }
  }
}
