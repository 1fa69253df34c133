/*
 * Checks the login screen. A good login opens the orders menu and sets main._idpersonalloged, here
 * to "7". A refused login shows one of three messages, starts no activity and leaves that id
 * empty. The last test moves F_ALTA back in PERSONAL and then in DATOS_EMPRESA to reach the
 * user-expired and key-expired refusals in turn.
 */
package brivavia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    @Test
    public void aGoodLoginOpensTheOrdersMenu() {
        frmpedidos menu = login("1", "1");
        assertEquals("7", main._idpersonalloged);
        assertEquals("Versión: 1.0  ", text(menu, "lblVersion"));
        // The loop only looks each menu button up. It asserts nothing else about them.
        for (String b : new String[]{"btnIngresaPedido", "btnImportarArchivos", "btnExportarArchivos", "btnListarPedidos",
                "btnListarArticulos", "btnAyuda"})
            find(menu, b);
        click(menu, "btnCerrar");
        assertTrue(menu.isFinishing());
    }

    private static void refused(main m, String user, String password, String message) {
        type(m, "txtUsuario", user);
        type(m, "txtPassword", password);
        click(m, "btnIngresar");
        assertEquals(message, dialogMessage());
        // A null next activity means the refusal opened no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", main._idpersonalloged);
    }

    @Test
    public void aWrongPasswordAnExpiredUserAndAnExpiredKeyAreRefused() throws Exception {
        main m = startWithCompany(1, "1", "1");
        refused(m, "ana", "otra", "Usuario o contraseña incorrectos");
        // The screen refuses "Ana", although _validaringreso just below accepts that name. The
        // name's case is therefore decided by more than _validaringreso, which matches the name
        // case-insensitively but the password exactly.
        refused(m, "Ana", "clave", "Usuario o contraseña incorrectos");
        dao_inicio inicio = new dao_inicio();
        inicio._initialize(main.processBA);
        assertTrue(inicio._validaringreso("Ana", "clave"));
        assertFalse(inicio._validaringreso("ana", "CLAVE"));

        SQLiteDatabase db = db();
        // Setting every PERSONAL row's F_ALTA 30 days in the past makes the user count as expired.
        db.execSQL("UPDATE PERSONAL SET F_ALTA = ?", new Object[]{date(System.currentTimeMillis() - 30 * DAY)});
        refused(m, "ana", "clave", "El usuario está vencido");

        // Moving the user back to 28 days clears that refusal, so the 15-day-old company date is
        // the only cause of the key message.
        db.execSQL("UPDATE PERSONAL SET F_ALTA = ?", new Object[]{date(System.currentTimeMillis() - 28 * DAY)});
        db.execSQL("UPDATE DATOS_EMPRESA SET F_ALTA = ?", new Object[]{date(System.currentTimeMillis() - 15 * DAY)});
        // The handle is closed before the login reads the tables again.
        db.close();
        refused(m, "ana", "clave", "La llave de la empresa está vencida");
    }
}
