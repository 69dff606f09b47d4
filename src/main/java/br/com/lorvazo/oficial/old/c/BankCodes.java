/*
 * Holds a fixed table from three-digit bank codes to bank names and answers lookups in both
 * directions. The constructor fills a HashMap once, and listNames reads its values while findCode
 * scans it by value. Neither method changes the table. Codes are strings, which keeps leading
 * zeros such as in "001", and names must match exactly, accents and punctuation included.
 */
package br.com.lorvazo.oficial.old.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BankCodes {

    /**
     * Keys are codes and values are names; a HashMap keeps no order, so the iteration in listNames
     * and findCode does not follow the order of the puts below.
     */
    private Map<String, String> banksByCode;

    /**
     * Fills the whole table eagerly on construction, so every instance carries its own full set of
     * entries; nothing in the class adds or removes entries afterwards.
     */
    public BankCodes() {
        banksByCode = new HashMap<String, String>();

        // Wrapping each literal in new String creates a separate string object, but findCode
        // compares with equals, so lookups behave exactly as with the plain literal.
        banksByCode.put("001",new String("BANCO DO BRASIL S.A."));
        banksByCode.put("341",new String("BANCO ITAU S.A."));
        banksByCode.put("104",new String("CAIXA ECONÔMICA FEDERAL"));
        banksByCode.put("237",new String("BANCO BRADESCO S.A."));
        banksByCode.put("399",new String("HSBC BANK BRASIL S.A.-BANCO MULTIPLO"));
        banksByCode.put("356",new String("BANCO ABN AMRO REAL S.A."));
        // "BANCO ITAÚ - BBA S.A." under "184" and "BANCO ITAU S.A." under "341" are different
        // strings, so findCode given one never returns the other's code.
        banksByCode.put("184",new String("BANCO ITAÚ - BBA S.A."));
        banksByCode.put("151",new String("BANCO NOSSA CAIXA S.A"));
        banksByCode.put("477",new String("CITIBANK N.A."));
        banksByCode.put("479",new String("BANCO ITAUBANK S.A."));
        // Keeping the code as a string preserves the leading zero; parsing "063" to a number would
        // give 63, which no longer matches this key.
        banksByCode.put("063",new String("BANCO IBI S.A - BANCO MULTIPLO"));
        banksByCode.put("745",new String("BANCO CITIBANK S.A."));
        // A put with a code already present replaces the earlier name, so if a code appeared twice
        // in this list only the last name written would remain.
        banksByCode.put("003",new String("BANCO DA AMAZONIA S.A."));
        banksByCode.put("004",new String("BANCO DO NORDESTE DO BRASIL S.A."));
        banksByCode.put("021",new String("BANESTES S.A BANCO DO ESTADO DO ESPIRITO SANTO"));
        banksByCode.put("024",new String("BANCO DE PERNAMBUCO S.A.-BANDEPE"));
        banksByCode.put("025",new String("BANCO ALFA S/A"));
        banksByCode.put("027",new String("BANCO DO ESTADO DE SANTA CATARINA S.A."));
        banksByCode.put("029",new String("BANCO BANERJ S.A."));
        banksByCode.put("031",new String("BANCO BEG S.A."));
        banksByCode.put("033",new String("BANCO SANTANDER S.A."));
        banksByCode.put("034",new String("BANCO DO ESTADO DO AMAZONAS S.A."));
        banksByCode.put("036",new String("BANCO BRADESCO BBI S.A."));
        banksByCode.put("037",new String("BANCO DO ESTADO DO PARA S.A."));
        banksByCode.put("038",new String("BANCO BANESTADO S.A."));
        banksByCode.put("039",new String("BANCO DO ESTADO DO PIAUI S.A. - BEP"));
        banksByCode.put("040",new String("BANCO CARGILL S.A"));
        banksByCode.put("041",new String("BANCO DO ESTADO DO RIO GRANDE DO SUL S.A."));
        banksByCode.put("044",new String("BANCO BVA SA"));
        banksByCode.put("045",new String("BANCO OPPORTUNITY S.A."));
        banksByCode.put("047",new String("BANCO DO ESTADO DE SERGIPE S.A."));
        banksByCode.put("062",new String("HIPERCARD BANCO MÚLTIPLO S.A\""));
        banksByCode.put("065",new String("LEMON BANK BANCO MÚLTIPLO S..A"));
        banksByCode.put("066",new String("BANCO MORGAN STANLEY S.A"));
        banksByCode.put("069",new String("BPN BRASIL BANCO MÚLTIPLO S.A."));
        banksByCode.put("070",new String("BRB - BANCO DE BRASILIA S.A."));
        banksByCode.put("072",new String("BANCO RURAL MAIS S.A."));
        banksByCode.put("073",new String("BB BANCO POPULAR DO BRASL S.A."));
        banksByCode.put("074",new String("BANCO J.SAFRA S.A."));
        banksByCode.put("075",new String("BANCO CR2 S.A."));
        banksByCode.put("076",new String("BANCO KDB DO BRASIL S.A."));
        banksByCode.put("096",new String("BANCO BM&F DE SERVIÇOS DE LIQUIDAÇÃO E CUSTÓDIA S.A."));
        // Accented capitals are part of the stored name; findCode("BANCO UNICO S.A.") without the
        // accent would not find "116".
        banksByCode.put("116",new String("BANCO ÚNICO S.A."));
        banksByCode.put("175",new String("BANCO FINASA S.A."));
        banksByCode.put("204",new String("BANCO BRADESCO CARTÕES S.A"));
        banksByCode.put("208",new String("BANCO UBS PACTUAL S.A."));
        banksByCode.put("212",new String("BANCO MATONE S.A."));
        banksByCode.put("213",new String("BANCO ARBI S.A."));
        banksByCode.put("214",new String("BANCO DIBENS S.A."));
        banksByCode.put("215",new String("BANCO ACOMERCIAL E DE INVESTIMENTO SUDAMERIS S.A."));
        banksByCode.put("217",new String("BANCO JOHN DEERE S.A."));
        banksByCode.put("218",new String("BANCO BONSUCESSO S.A."));
        banksByCode.put("222",new String("BANCO CLAYON BRASIL S/A"));
        banksByCode.put("224",new String("BANCO FIBRA S.A."));
        banksByCode.put("225",new String("BANCO BRASCAN S.A."));
        banksByCode.put("229",new String("BANCO CRUZEIRO DO SUL S.A."));
        banksByCode.put("230",new String("UNICARD BANCO MÚLTIPLO S.A."));
        banksByCode.put("233",new String("BANCO GE CAPITAL S.A"));
        banksByCode.put("241",new String("BANCO CLÁSSICO S.A."));
        banksByCode.put("243",new String("BANCO MAXIMA S.A."));
        banksByCode.put("246",new String("BANCO ABC-BRASIL S.A."));
        banksByCode.put("248",new String("BANCO BOAVISTA INTERATLANTICO S.A."));
        banksByCode.put("249",new String("BANCO INVESTCRED UNIBANCO S.A."));
        banksByCode.put("250",new String("BANCO SCHAHIN"));
        banksByCode.put("252",new String("BANCO FININVEST S.A."));
        banksByCode.put("254",new String("PARANÁ BANCO S.A."));
        banksByCode.put("263",new String("BANCO CACIQUE S.A."));
        banksByCode.put("265",new String("BANCO FATOR S.A."));
        banksByCode.put("266",new String("BANCO CEDULA S.A."));
        banksByCode.put("300",new String("BANCO DE LA NACION ARGENTINA"));
        banksByCode.put("318",new String("BANCO BMG S.A."));
        banksByCode.put("320",new String("BANCO INDUSTRIAL E COMERCIAL S.A."));
        banksByCode.put("366",new String("BANCO SOCIETE GENERALE BRASIL S.A"));
        banksByCode.put("370",new String("BANCO WESTLB DO BRASIL S.A."));
        banksByCode.put("376",new String("BANCO J.P. MORGAN S.A."));
        banksByCode.put("389",new String("BANCO MERCANTIL DO BRASIL S.A."));
        banksByCode.put("394",new String("BANCO BMC S.A."));
        banksByCode.put("409",new String("UNIBANCO - UNIAO DE BANCOS BRASILEIROS S.A."));
        banksByCode.put("412",new String("BANCO CAPITAL S.A."));
        banksByCode.put("422",new String("BANCO SAFRA S.A."));
        banksByCode.put("453",new String("BANCO RURAL S.A."));
        banksByCode.put("456",new String("BANCO DE TOKYO-MITSUBISHI UFJ BRASIL S.A."));
        banksByCode.put("464",new String("BANCO SUMITOMO MITSUI BRASILEIRO S.A."));
        // Spacing is compared too, so "DEUTSCHE BANK S.A. - BANCO ALEMAO", written without the
        // space after "S.", would not match "487".
        banksByCode.put("487",new String("DEUTSCHE BANK S. A. - BANCO ALEMAO"));
        banksByCode.put("488",new String("JPMORGAN CHASE BANK, NATIONAL ASSOCIATION"));
        banksByCode.put("492",new String("ING BANK N.V."));
        banksByCode.put("494",new String("BANCO DE LA REPUBLICA ORIENTAL DEL URUGUAY"));
        banksByCode.put("495",new String("BANCO DE LA PROVINCIA DE BUENOS AIRES"));
        banksByCode.put("505",new String("BANCO CREDIT SUISSE (BRASIL) S.A."));
        banksByCode.put("600",new String("BANCO LUSO BRASILEIRO S.A."));
        banksByCode.put("604",new String("BANCO INDUSTRIAL DO BRASIL S. A."));
        banksByCode.put("610",new String("BANCO VR S.A."));
        banksByCode.put("611",new String("BANCO PAULISTA S.A."));
        banksByCode.put("612",new String("BANCO GUANABARA S.A."));
        banksByCode.put("613",new String("BANCO PECUNIA S.A."));
        banksByCode.put("623",new String("BANCO PANAMERICANO S.A."));
        banksByCode.put("626",new String("BANCO FICSA S.A."));
        banksByCode.put("630",new String("BANCO INTERCAP S.A."));
        banksByCode.put("633",new String("BANCO RENDIMENTO S.A."));
        banksByCode.put("634",new String("BANCO TRIANGULO S.A."));
        banksByCode.put("637",new String("BANCO SOFISA S.A."));
        banksByCode.put("638",new String("BANCO PROSPER S.A."));
        banksByCode.put("641",new String("BANCO ALVORADA S.A"));
        banksByCode.put("643",new String("BANCO PINE S.A."));
        banksByCode.put("652",new String("BANCO ITAÚ HOLDING FINANCEIRA S.A."));
        banksByCode.put("653",new String("BANCO INDUSVAL S.A."));
        banksByCode.put("654",new String("BANCO A.J. RENNER S.A."));
        banksByCode.put("655",new String("BANCO VOTORANTIM S.A."));
        banksByCode.put("707",new String("BANCO DAYCOVAL S.A."));
        banksByCode.put("719",new String("BANIF - BANCO INTERNACIONAL DO FUNCHAL (BRASIL), S.A."));
        banksByCode.put("721",new String("BANCO CREDIBEL S.A."));
        banksByCode.put("734",new String("BANCO GERDAU S.A."));
        banksByCode.put("735",new String("BANCO POTTENCIAL S.A."));
        banksByCode.put("738",new String("BANCO MORADA S.A."));
        banksByCode.put("739",new String("BANCO BGN S.A."));
        banksByCode.put("740",new String("BANCO BARCLAYS S.A."));
        banksByCode.put("741",new String("BANCO RIBEIRAO PRETO S.A."));
        banksByCode.put("743",new String("BANCO SEMEAR S.A."));
        banksByCode.put("744",new String("BANKBOSTON N.A."));
        banksByCode.put("746",new String("BANCO MODAL S.A."));
        banksByCode.put("747",new String("BANCO RABOBANK INTERNATIONAL BRASIL S.A."));
        banksByCode.put("748",new String("BANCO COOPERATIVO SICREDI S.A."));
        banksByCode.put("749",new String("BANCO SIMPLES S.A."));
        banksByCode.put("751",new String("DRESDNER BANK BRASIL S.A. BANCO MULTIPLO."));
        banksByCode.put("752",new String("BANCO BNP PARIBAS BRASIL S.A."));
        banksByCode.put("753",new String("BANCO COMERCIAL URUGUAI S.A."));
        banksByCode.put("756",new String("BANCO COOPERATIVO DO BRASIL S.A. - BANCOOB"));
        banksByCode.put("757",new String("BANCO KEB DO BRASIL S.A."));
    }

    /**
     * Collects every value into a HashSet, so a name stored under several codes appears once. The
     * returned list follows the set's iteration order, neither alphabetical nor by code. Each call
     * builds a new list, so a caller may change it without affecting the table.
     */
    public ArrayList<String> listNames() {
        Set<String> all = new HashSet<String>();
        for (String code : banksByCode.keySet()) {
            // Only exactly equal names collapse; names differing by an accent or a period stay as
            // separate entries.
            all.add(banksByCode.get(code));
        }
        // Copying the set into a new ArrayList gives callers an indexable list of the unique
        // names.
        return new ArrayList<String>(all);
    }

    // Returns the code registered for the given bank name, or an empty string if none matches.
    public String findCode(String name) {
        // Walks every key and compares its stored name with the argument, so a lookup takes time
        // proportional to the table size. Because it calls name.equals, a null name throws
        // NullPointerException instead of returning the empty string.
        for (String code : banksByCode.keySet()) {
            // If several codes shared this name, the code returned would depend on the HashMap
            // iteration order, not on the order of the puts.
            if (name.equals(banksByCode.get(code))) {
                return code;
            }
        }
        // An empty string, not null, signals no match, so callers detect failure with isEmpty
        // rather than a null check.
        return "";
    }

}
