/*
 * Carries a map marker click into the click aspect. run unpacks five state entries by position,
 * unboxing the third into an int, and passes them to MapFragment.onMarkerClick. The caller's array
 * order must match this.
 */
package app.tk.main.fragment;

import android.view.View;

import com.dalbera.archive.tk.bean.map.TkMapBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MapMarkerClickClosure extends AroundClosure {

    public MapMarkerClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] values = this.state;
        MapFragment.onMarkerClick((MapFragment) values[0], (View) values[1], Conversions.intValue(values[2]), (TkMapBean) values[3], (JoinPoint) values[4]);
        return null;
    }
}
