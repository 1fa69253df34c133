/*
 * Calls the public subs of the app's modules directly and checks what they store and return:
 * company data, a salesperson, the upgrade number and flag, a client-type lookup, and text
 * encryption. Each test first starts main, so that main.processBA exists. Each module is then
 * given that BA through _initialize before any of its subs is called. setFAlta moves F_ALTA back
 * in a table so the expiry checks can be pushed past their limit within the test.
 */
package brivavia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The subs that the modules of the larger program call, run inside the started app. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest extends AppTest {
    /**
     * Rewrites F_ALTA in every row of the table to daysAgo days before now. For example, 15 gives
     * the date of now minus 15 * DAY. The table name is concatenated into the SQL, and the date is
     * bound as a parameter.
     */
    private static void setFAlta(String table, int daysAgo) {
        SQLiteDatabase db = db();
        db.execSQL("UPDATE " + table + " SET F_ALTA = ?", new Object[]{date(System.currentTimeMillis() - daysAgo * DAY)});
        db.close();
    }

    @Test
    public void aCompanyIsSavedAndReadBackWithItsPermissionsAndKeyExpiry() throws Exception {
        start(main.class, null);
        neg_datos_empresa e = new neg_datos_empresa();
        e._initialize(main.processBA);
        dto_datos_empresa d = new dto_datos_empresa();
        d._initialize(main.processBA);
        d._ncuit = "20123456789";
        d._f_alta = date(System.currentTimeMillis() - 13 * DAY);
        d._toma_p = true;
        d._usuario = "ana";
        d._contrasenia = "clave";
        d._personal_guardado = "7";
        // _guardarempresa returns 0 here for a successful save.
        assertEquals(0, e._guardarempresa(d));
        assertEquals("20123456789", e._cuitdeempresa());
        assertEquals("ana|clave|7", e._obtenerusuario() + "|" + e._obtenercontrasenia() + "|" + e._obteneridpersonalguardado());
        assertTrue(e._permisotomap());
        // Only _toma_p was set, so the price-query permission reads as false.
        assertFalse(e._permisoconsultaprecio());
        // A key dated 13 days back is not yet expired. At 15 days, below, it is.
        assertFalse(e._llavevencida());

        // Only the lowercase "true" reads back as granted. Saving "True" turns the toma_p
        // permission off, while "true" turns toma_e on.
        e._guardarpermisopermisotomap("True");
        e._guardarpermisopermisotomae("true");
        e._guardarusuario("bea");
        e._guardarcontrasenia("otra");
        e._setpersonalguardado("8");
        assertFalse(e._permisotomap());
        assertTrue(e._permisotomae());
        assertEquals("bea|otra|8", e._obtenerusuario() + "|" + e._obtenercontrasenia() + "|" + e._obteneridpersonalguardado());
        setFAlta("DATOS_EMPRESA", 15);
        assertTrue(e._llavevencida());

        // After _borrardatos, the CUIT reads back as an empty string.
        assertTrue(e._borrardatos());
        assertEquals("", e._cuitdeempresa());
    }

    @Test
    public void aSalespersonIsSavedFoundExpiredByItsDatesAndRemoved() throws Exception {
        start(main.class, null);
        neg_personal p = new neg_personal();
        p._initialize(main.processBA);
        dto_personal u = new dto_personal();
        u._initialize(main.processBA);
        u._id = "001";
        u._nombre = "Bea";
        u._usuario = "bea";
        u._password = "pw";
        u._vto_usuario = 30;
        // Saving the single user returns 1.
        assertEquals(1, p._guardarusuariounico(u));
        assertEquals("001", p._getid("bea", "pw"));
        assertEquals("Bea|bea|pw", p._getusuarioxid("001") + "|" + p._getuserxid("001") + "|" + p._getpasswordxid("001"));
        assertFalse(p._usuariovencido("001"));
        setFAlta("PERSONAL", 30);
        // With _vto_usuario 30, an F_ALTA of 30 days back already counts as expired.
        assertTrue(p._usuariovencido("001"));

        assertEquals(1, p._eliminarusuarioxid("001"));
        assertEquals("", p._getid("bea", "pw"));
        // A second delete of the same id removes nothing and returns 0, and after the first delete
        // _getid gives "" for the old credentials.
        assertEquals(0, p._eliminarusuarioxid("001"));
    }

    @Test
    public void theUpgradeNumberAndFlagAreSavedAndReadBack() throws Exception {
        start(main.class, null);
        consultas_base_act c = new consultas_base_act();
        c._initialize(main.processBA);
        // With no row saved yet, the upgrade number reads as 1.
        assertEquals(1, c._getlastnroupg());
        // The database ships empty: the first save writes the row.
        assertTrue(c._guardarnroupg(3));
        assertEquals(3, c._getlastnroupg());
        // The flag stays false until _guardaractualizar(true) stores it.
        assertFalse(c._obteneractualizar());
        assertTrue(c._guardarnroupg(5));
        assertTrue(c._guardaractualizar(true));
        assertEquals(5, c._getlastnroupg());
        assertTrue(c._obteneractualizar());
        // The second save updates the same row instead of adding one.
        assertEquals(1, count("NRO_UPG"));
    }

    @Test
    public void aClientTypeIsFoundByItsOwnId() throws Exception {
        start(main.class, null);
        SQLiteDatabase db = db();
        // The third column holds the other row's id, so a lookup that matched on that column
        // instead of the first would return MINORISTA for "1".
        db.execSQL("INSERT INTO M_TIPO_CLIENTE VALUES ('1','MAYORISTA','2')");
        db.execSQL("INSERT INTO M_TIPO_CLIENTE VALUES ('2','MINORISTA','1')");
        db.close();
        dao_tipo_cliente d = new dao_tipo_cliente();
        d._initialize(main.processBA);
        dto_tipo_cliente t = new dto_tipo_cliente();
        t._initialize(main.processBA);
        // 0 means found and t filled. An id with no row, "3", returns 1.
        assertEquals(0, d._gettipoclientexid("1", t));
        assertEquals("1 MAYORISTA", t._idtipocliente + " " + t._nombre);
        assertEquals(1, d._gettipoclientexid("3", t));
    }

    @Test
    public void aTextIsEncryptedAndDecryptedBackWithA24ByteKey() throws Exception {
        start(main.class, null);
        BA ba = main.processBA;
        String key = "0123456789abcdef01234567";
        String secret = modulo_encriptar._encrypt(ba, "contraseña 1", key);
        // The same 24-character key must turn the encrypted text back into the original.
        assertNotEquals("", secret);
        assertEquals("contraseña 1", modulo_encriptar._desencriptar(ba, secret, key));
        // a 16-byte key is widened to K1 K2 K1; any other length gives ""
        assertEquals(secret, modulo_encriptar._encrypt(ba, "contraseña 1", "0123456789abcdef"));
        // A 5-character key gives an empty string instead of a ciphertext.
        assertEquals("", modulo_encriptar._encrypt(ba, "contraseña 1", "corta"));
    }
}
