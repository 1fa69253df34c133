/*
 * Robolectric tests of the order entry screen. They cover choosing a client and articles through
 * the picker screen, changing a line's quantity or discount through its spinner, the refusals for
 * bad input, and the header and line rows saved to TMP_PEDIDO and TMP_MOPEDIDO. The prices 121 and
 * 131 include 21% VAT, and A2 also includes an internal tax of 10 a unit. So each total traced
 * below starts from a net of 100 a unit.
 */
package brivavia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IngresarPedidoTest extends AppTest {
    /**
     * Kept as a controller so pick can pause and resume the form around the picker.
     */
    private ActivityController<frmingresarpedido> form;
    /**
     * The orders menu reached by the login; savedOrder returns it.
     */
    private frmpedidos menu;

    /** Logs in, writes the master rows and opens the order form from the orders menu. */
    private frmingresarpedido openForm() {
        menu = login("1", "1");
        SQLiteDatabase db = db();
        // Master rows the form looks up: a VAT category, a sale condition, price list 01 and its
        // prices for A1 and A2.
        for (String sql : new String[]{"INSERT INTO M_CATEGORIAS_IVA VALUES ('1','Resp. Inscripto')",
                "INSERT INTO M_CONDICIONES_VENTAS VALUES ('C','Contado')", "INSERT INTO M_LISTAS_PRECIOS VALUES ('01','Mayorista')",
                "INSERT INTO M_PRECIOS VALUES ('01','A1',121)", "INSERT INTO M_PRECIOS VALUES ('01','A2',131)"})
            db.execSQL(sql);
        // Both clients use list 01, condition C and category 1; only JUAN PEREZ matches the filter
        // PER.
        for (String[] c : new String[][]{{"C1", "JUAN PEREZ"}, {"C2", "ANA GOMEZ"}})
            db.execSQL("INSERT INTO M_CLIENTES (idCliente, Nombre, Direccion, idCategoriaIVA, Cuit, Dto1, Saldo, idListaPrecio,"
                    + " idCondicionVenta, LimiteCredito) VALUES (?,?,'Mitre 10','1','20111111112',0,0,'01','C',0)", c);
        // A1 has no internal tax and A2 has 10 a unit; both have stock 5 and 21% VAT.
        for (Object[] a : new Object[][]{{"A1", "Yerba 1kg", 0}, {"A2", "Vino tinto", 10}})
            db.execSQL("INSERT INTO M_ARTICULOS (idArticulo, Descripcion, Stock, tasaIva, impIntPor, impintImp) VALUES (?,?,'5',21,0,?)", a);
        db.close();
        click(menu, "btnIngresaPedido");
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(frmingresarpedido.class.getName(), i.getComponent().getClassName());
        // Built here rather than through follow, so the controller stays at hand.
        form = Robolectric.buildActivity(frmingresarpedido.class, i).setup();
        idle();
        return form.get();
    }

    /** Opens the picker with the button, filters it by the text to a single row, taps it and comes back. */
    private void pick(String button, String filter) {
        click(form.get(), button);
        // The form is paused while the picker is on top, as Android would do.
        form.pause();
        frmlistado l = follow(frmlistado.class);
        // The picker opens with no search id set.
        assertEquals("", frmlistado._idbuscar);
        type(l, "txtBuscar", filter);
        click(l, "btnBuscar");
        ListView lv = (ListView) find(l, "lvListado");
        // The filter must leave exactly one row, which is then tapped.
        assertEquals(1, lv.getAdapter().getCount());
        lv.performItemClick(null, 0, 0);
        idle();
        // Tapping the row closes the picker. Resuming the form then fills its fields from the
        // choice, as the callers' checks show.
        assertTrue(l.isFinishing());
        form.resume();
        idle();
    }

    /**
     * Clicks the tab header at the index; 1 is the articles tab.
     */
    private static void tab(frmingresarpedido f, int index) {
        ((ViewGroup) f.findViewById(android.R.id.tabs)).getChildAt(index).performClick();
        idle();
    }

    /**
     * Depth-first walk that adds every view of class c to out, in layout order.
     */
    private static <T extends View> ArrayList<T> views(View v, Class<T> c, ArrayList<T> out) {
        if (c.isInstance(v))
            out.add(c.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                views(((ViewGroup) v).getChildAt(i), c, out);
        return out;
    }

    /** The view on screen whose text or hint is s. */
    private static TextView shown(frmingresarpedido f, String s) {
        // Buttons are TextViews too, so this also finds Guardar and Cancelar; the first match
        // wins.
        for (TextView t : views(f.getWindow().getDecorView(), TextView.class, new ArrayList<TextView>()))
            if (s.equals(String.valueOf(t.getText())) || s.equals(String.valueOf(t.getHint())))
                return t;
        throw new AssertionError(s);
    }

    /** Picks an option of a line's spinner, types the value in the box it opens and saves. */
    private static void option(frmingresarpedido f, int line, int item, String hint, String value) {
        views(f.getWindow().getDecorView(), Spinner.class, new ArrayList<Spinner>()).get(line).setSelection(item);
        idle();
        shown(f, hint).setText(value);
        shown(f, "Guardar").performClick();
        idle();
    }

    /** Logs in and saves an order of 2 x A1 for JUAN PEREZ through the order screen; returns the menu. */
    static frmpedidos savedOrder() {
        // A throwaway instance lends its openForm and pick to this static helper.
        IngresarPedidoTest t = new IngresarPedidoTest();
        frmingresarpedido f = t.openForm();
        t.pick("cliente_btnBuscar", "PER");
        tab(f, 1);
        type(f, "articulo_txtIdArticulo", "A1");
        type(f, "articulo_txtCantidad", "2");
        click(f, "articulo_btnAgregarItem");
        click(f, "pedido_btnGuardarPedido");
        // Saving restarts the form, so the next activity started is a new order screen.
        assertEquals(frmingresarpedido.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        return t.menu;
    }

    @Test
    public void anOrderIsEnteredAndSaved() {
        frmingresarpedido f = openForm();
        pick("cliente_btnBuscar", "PER");
        assertEquals("JUAN PEREZ", text(f, "cliente_txtNombre"));
        assertEquals("Mayorista", text(f, "cliente_txtListaPrecio"));
        tab(f, 1);
        // The save button shows once a client is chosen and the articles tab is open.
        assertEquals(View.VISIBLE, find(f, "pedido_btnGuardarPedido").getVisibility());

        pick("articulo_btnBuscar", "Yerba");
        assertEquals("A1", text(f, "articulo_txtIdArticulo"));
        type(f, "articulo_txtCantidad", "2");
        click(f, "articulo_btnAgregarItem");
        pick("articulo_btnBuscar", "Yerba");
        // The second pick is overwritten with A2, so the line is A2 with quantity 1: 2 x 121 + 131
        // = 373.00.
        type(f, "articulo_txtIdArticulo", "A2");
        click(f, "articulo_btnAgregarItem");
        assertEquals("373.00", text(f, "lblTotalPedido"));

        // A2 goes to 3 and A1 gets 10% off: 242 x 0.9 = 217.80, plus 3 x 131 = 393, gives 610.80.
        option(f, 1, 1, "Ingrese la nueva Cantidad", "3");
        option(f, 0, 2, "Ingrese su descuento", "10");
        assertEquals("610.80", text(f, "lblTotalPedido"));

        click(f, "pedido_btnGuardarPedido");
        // Net is 2 x 90 + 3 x 100 = 480, VAT is 21% of that, 100.80, and internal tax is 3 x 10 =
        // 30.
        assertEquals("C1 JUAN PEREZ 01 C 1 480.00 100.80 30.00 F\n",
                rows("SELECT idCliente, nombre, idListaPrecio, idCondicionVenta, idCategoria, neto, iva, impInt, idTipoCbte FROM TMP_PEDIDO"));
        // importeNeto is the unit net after discount, 90 for A1. The last column is 1 when the
        // line's guidCabecera matches the header's Guid.
        assertEquals("A1 Yerba 1kg 2 121.00 90 10 0 1\nA2 Vino tinto 3 131.00 100 0 10 1\n",
                rows("SELECT idArticulo, descripcion, cantidad, precio, importeNeto, dto1, importeImpInt, guidCabecera = Guid"
                        + " FROM TMP_MOPEDIDO, TMP_PEDIDO ORDER BY idArticulo"));
        // The saved form closes and a blank one replaces it.
        assertTrue(f.isFinishing());
        frmingresarpedido again = follow(frmingresarpedido.class);
        assertEquals("", text(again, "cliente_txtNombre"));
        assertEquals("0.00", text(again, "lblTotalPedido"));
    }

    @Test
    public void theArticlesTabAnEmptyArticleAZeroQuantityAndABadDiscountAreRefused() {
        frmingresarpedido f = openForm();
        tab(f, 1);
        // Articles are refused until a client is set, and the client tab stays in front.
        assertEquals("Debe completar TODOS los datos del CLIENTE para poder ingresar artículos", dialogMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(find(f, "cliente_txtId").isShown());

        pick("cliente_btnBuscar", "PER");
        tab(f, 1);
        assertNull(dialogMessage());
        click(f, "articulo_btnAgregarItem");
        assertEquals("Por favor, ingrese un artículo antes de continuar.", dialogMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        type(f, "articulo_txtIdArticulo", "A1");
        click(f, "articulo_btnAgregarItem");
        // Quantity 0 is refused; Cancelar then closes the box and the line keeps 1 x 121.
        option(f, 0, 1, "Ingrese la nueva Cantidad", "0");
        assertEquals("La cantidad debe ser mayor a 0", dialogMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        shown(f, "Cancelar").performClick();
        assertEquals("121.00", text(f, "lblTotalPedido"));

        // 150 lies outside 0 to 100.
        option(f, 0, 2, "Ingrese su descuento", "150");
        assertEquals("El descuento debe estar entre 0 y 100", dialogMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        // The box's grandparent consumes the touch, so tapping it leaves the box open for the next
        // entry.
        View overlay = (View) shown(f, "Ingrese su descuento").getParent().getParent();
        assertTrue(overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        // A lone minus sign is refused the same way, and the total does not change.
        shown(f, "Ingrese su descuento").setText("-");
        shown(f, "Guardar").performClick();
        assertEquals("El descuento debe estar entre 0 y 100", dialogMessage());
        assertEquals("121.00", text(f, "lblTotalPedido"));
    }

    @Test
    public void aNewDiscountOrQuantityKeepsTheLineOnItsNetVatAndInternalTax() {
        frmingresarpedido f = openForm();
        pick("cliente_btnBuscar", "PER");
        tab(f, 1);
        type(f, "articulo_txtIdArticulo", "A2");
        click(f, "articulo_btnAgregarItem");
        // A2 at 10% off gives net 90, VAT 18.90 and internal tax 10 untouched, so 118.90.
        option(f, 0, 2, "Ingrese su descuento", "10");
        assertEquals("118.90", text(f, "lblTotalPedido"));
        // 20% replaces the 10% rather than adding to it: 80 + 16.80 + 10 = 106.80.
        option(f, 0, 2, "Ingrese su descuento", "20");
        assertEquals("106.80", text(f, "lblTotalPedido"));
        // Quantity 2 doubles the discounted line: 213.60.
        option(f, 0, 1, "Ingrese la nueva Cantidad", "2");
        assertEquals("213.60", text(f, "lblTotalPedido"));
        // Discount 0 restores the full 131 a unit: 2 x 131 = 262.00.
        option(f, 0, 2, "Ingrese su descuento", "0");
        assertEquals("262.00", text(f, "lblTotalPedido"));
    }
}
