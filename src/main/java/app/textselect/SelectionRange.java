package app.textselect;

import android.widget.TextView;

/**
 * The selection of a TextSelectionController: its offsets as set and the selected text. The ends are
 * read back within the TextView's text, so a span can always be set between them.
 */
public final class SelectionRange {
    public int startOffset;
    public int endOffset;
    public String selectedText;

    public int getStart(TextView textView) {
        return within(startOffset, textView);
    }

    public int getEnd(TextView textView) {
        return within(endOffset, textView);
    }

    private static int within(int offset, TextView textView) {
        return Math.max(0, Math.min(offset, textView.getText().length()));
    }
}
