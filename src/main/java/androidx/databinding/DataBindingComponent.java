package androidx.databinding;

/** What the data-binding compiler generates for the app; empty, as the app has no instance binding adapters. */
public interface DataBindingComponent {
}
