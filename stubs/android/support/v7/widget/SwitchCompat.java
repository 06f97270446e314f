package android.support.v7.widget;

/** Stand-in for the support SwitchCompat. */
public class SwitchCompat extends android.widget.Switch {
    public SwitchCompat(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
