/*
 * Holds a fixed table of Brazilian bank codes and names. The table is built once on first request
 * and then handed back as the same list on every call. getBanks fills a static list the first time
 * and caches it in the banks field. toBankArray turns any such list into an array for callers that
 * need one. The first twelve entries come in a hand-picked order, the rest follow in ascending
 * code order, and each code appears once in the whole list.
 */
package br.com.lorvazo.oficial.util;

import br.com.lorvazo.oficial.vo.bank.BankUtilVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, so no instance state is ever read or needed.
 */
public class BankRegistry {

   /**
    * Lazy cache for getBanks: null until the first call, then the single list that later calls
    * return. The list is mutable and shared, so an entry a caller adds or removes is seen by every
    * later caller.
    */
   private static List<BankUtilVO> banks;

   /**
    * Returns the cached list when there is one; otherwise it builds the list, stores it in banks
    * and returns it.
    */
   public static List<BankUtilVO> getBanks() {

      // Fast path: once the list is built, the same instance is returned, not a copy.
      if (banks != null) {
         return banks;
      }

      // The field is assigned before it is filled, so it already points at this list while the
      // entries below are added.
      banks = new ArrayList<>();

      // Codes are kept as three-character strings so that leading zeros, as in 001 or 063,
      // survive; turning them into numbers would turn 001 into 1.
      banks.add(new BankUtilVO("001", "BANCO DO BRASIL S.A."));
      banks.add(new BankUtilVO("341", "BANCO ITAU S.A."));
      banks.add(new BankUtilVO("104", "CAIXA ECONÔMICA FEDERAL"));
      banks.add(new BankUtilVO("237", "BANCO BRADESCO S.A."));
      banks.add(new BankUtilVO("399", "HSBC BANK BRASIL S.A.-BANCO MULTIPLO"));
      banks.add(new BankUtilVO("356", "BANCO ABN AMRO REAL S.A."));
      banks.add(new BankUtilVO("184", "BANCO ITAÚ - BBA S.A."));
      banks.add(new BankUtilVO("151", "BANCO NOSSA CAIXA S.A"));
      banks.add(new BankUtilVO("477", "CITIBANK N.A."));
      banks.add(new BankUtilVO("479", "BANCO ITAUBANK S.A."));
      banks.add(new BankUtilVO("063", "BANCO IBI S.A - BANCO MULTIPLO"));
      banks.add(new BankUtilVO("745", "BANCO CITIBANK S.A."));

      // From here on the entries run in ascending code order, from 003 to 757. None of them
      // repeats a code from the first group.
      banks.add(new BankUtilVO("003", "BANCO DA AMAZONIA S.A."));
      banks.add(new BankUtilVO("004", "BANCO DO NORDESTE DO BRASIL S.A."));
      banks.add(new BankUtilVO("021", "BANESTES S.A BANCO DO ESTADO DO ESPIRITO SANTO"));
      banks.add(new BankUtilVO("024", "BANCO DE PERNAMBUCO S.A.-BANDEPE"));
      banks.add(new BankUtilVO("025", "BANCO ALFA S/A"));
      banks.add(new BankUtilVO("027", "BANCO DO ESTADO DE SANTA CATARINA S.A."));
      banks.add(new BankUtilVO("029", "BANCO BANERJ S.A."));
      banks.add(new BankUtilVO("031", "BANCO BEG S.A."));
      banks.add(new BankUtilVO("033", "BANCO SANTANDER S.A."));
      banks.add(new BankUtilVO("034", "BANCO DO ESTADO DO AMAZONAS S.A."));
      banks.add(new BankUtilVO("036", "BANCO BRADESCO BBI S.A."));
      banks.add(new BankUtilVO("037", "BANCO DO ESTADO DO PARA S.A."));
      banks.add(new BankUtilVO("038", "BANCO BANESTADO S.A."));
      banks.add(new BankUtilVO("039", "BANCO DO ESTADO DO PIAUI S.A. - BEP"));
      banks.add(new BankUtilVO("040", "BANCO CARGILL S.A"));
      banks.add(new BankUtilVO("041", "BANCO DO ESTADO DO RIO GRANDE DO SUL S.A."));
      banks.add(new BankUtilVO("044", "BANCO BVA SA"));
      banks.add(new BankUtilVO("045", "BANCO OPPORTUNITY S.A."));
      banks.add(new BankUtilVO("047", "BANCO DO ESTADO DE SERGIPE S.A."));
      banks.add(new BankUtilVO("062", "HIPERCARD BANCO MÚLTIPLO S.A\""));
      banks.add(new BankUtilVO("065", "LEMON BANK BANCO MÚLTIPLO S..A"));
      banks.add(new BankUtilVO("066", "BANCO MORGAN STANLEY S.A"));
      banks.add(new BankUtilVO("069", "BPN BRASIL BANCO MÚLTIPLO S.A."));
      banks.add(new BankUtilVO("070", "BRB - BANCO DE BRASILIA S.A."));
      banks.add(new BankUtilVO("072", "BANCO RURAL MAIS S.A."));
      banks.add(new BankUtilVO("073", "BB BANCO POPULAR DO BRASL S.A."));
      banks.add(new BankUtilVO("074", "BANCO J.SAFRA S.A."));
      banks.add(new BankUtilVO("075", "BANCO CR2 S.A."));
      banks.add(new BankUtilVO("076", "BANCO KDB DO BRASIL S.A."));
      banks.add(new BankUtilVO("096", "BANCO BM&F DE SERVIÇOS DE LIQUIDAÇÃO E CUSTÓDIA S.A."));
      banks.add(new BankUtilVO("116", "BANCO ÚNICO S.A."));
      banks.add(new BankUtilVO("175", "BANCO FINASA S.A."));
      banks.add(new BankUtilVO("204", "BANCO BRADESCO CARTÕES S.A"));
      banks.add(new BankUtilVO("208", "BANCO UBS PACTUAL S.A."));
      banks.add(new BankUtilVO("212", "BANCO ORIGINAL S.A."));
      banks.add(new BankUtilVO("213", "BANCO ARBI S.A."));
      banks.add(new BankUtilVO("214", "BANCO DIBENS S.A."));
      banks.add(new BankUtilVO("215", "BANCO ACOMERCIAL E DE INVESTIMENTO SUDAMERIS S.A."));
      banks.add(new BankUtilVO("217", "BANCO JOHN DEERE S.A."));
      banks.add(new BankUtilVO("218", "BANCO BONSUCESSO S.A."));
      banks.add(new BankUtilVO("222", "BANCO CLAYON BRASIL S/A"));
      banks.add(new BankUtilVO("224", "BANCO FIBRA S.A."));
      banks.add(new BankUtilVO("225", "BANCO BRASCAN S.A."));
      banks.add(new BankUtilVO("229", "BANCO CRUZEIRO DO SUL S.A."));
      banks.add(new BankUtilVO("230", "UNICARD BANCO MÚLTIPLO S.A."));
      banks.add(new BankUtilVO("233", "BANCO GE CAPITAL S.A"));
      banks.add(new BankUtilVO("241", "BANCO CLÁSSICO S.A."));
      banks.add(new BankUtilVO("243", "BANCO MAXIMA S.A."));
      banks.add(new BankUtilVO("246", "BANCO ABC-BRASIL S.A."));
      banks.add(new BankUtilVO("248", "BANCO BOAVISTA INTERATLANTICO S.A."));
      banks.add(new BankUtilVO("249", "BANCO INVESTCRED UNIBANCO S.A."));
      banks.add(new BankUtilVO("250", "BANCO SCHAHIN"));
      banks.add(new BankUtilVO("252", "BANCO FININVEST S.A."));
      banks.add(new BankUtilVO("254", "PARANÁ BANCO S.A."));
      banks.add(new BankUtilVO("263", "BANCO CACIQUE S.A."));
      banks.add(new BankUtilVO("265", "BANCO FATOR S.A."));
      banks.add(new BankUtilVO("266", "BANCO CEDULA S.A."));
      banks.add(new BankUtilVO("300", "BANCO DE LA NACION ARGENTINA"));
      banks.add(new BankUtilVO("318", "BANCO BMG S.A."));
      banks.add(new BankUtilVO("320", "BANCO INDUSTRIAL E COMERCIAL S.A."));
      banks.add(new BankUtilVO("366", "BANCO SOCIETE GENERALE BRASIL S.A"));
      banks.add(new BankUtilVO("370", "BANCO WESTLB DO BRASIL S.A."));
      banks.add(new BankUtilVO("376", "BANCO J.P. MORGAN S.A."));
      banks.add(new BankUtilVO("389", "BANCO MERCANTIL DO BRASIL S.A."));
      banks.add(new BankUtilVO("394", "BANCO BMC S.A."));
      banks.add(new BankUtilVO("409", "UNIBANCO - UNIAO DE BANCOS BRASILEIROS S.A."));
      banks.add(new BankUtilVO("412", "BANCO CAPITAL S.A."));
      banks.add(new BankUtilVO("422", "BANCO SAFRA S.A."));
      banks.add(new BankUtilVO("453", "BANCO RURAL S.A."));
      banks.add(new BankUtilVO("456", "BANCO DE TOKYO-MITSUBISHI UFJ BRASIL S.A."));
      banks.add(new BankUtilVO("464", "BANCO SUMITOMO MITSUI BRASILEIRO S.A."));
      banks.add(new BankUtilVO("487", "DEUTSCHE BANK S. A. - BANCO ALEMAO"));
      banks.add(new BankUtilVO("488", "JPMORGAN CHASE BANK, NATIONAL ASSOCIATION"));
      banks.add(new BankUtilVO("492", "ING BANK N.V."));
      banks.add(new BankUtilVO("494", "BANCO DE LA REPUBLICA ORIENTAL DEL URUGUAY"));
      banks.add(new BankUtilVO("495", "BANCO DE LA PROVINCIA DE BUENOS AIRES"));
      banks.add(new BankUtilVO("505", "BANCO CREDIT SUISSE (BRASIL) S.A."));
      banks.add(new BankUtilVO("600", "BANCO LUSO BRASILEIRO S.A."));
      banks.add(new BankUtilVO("604", "BANCO INDUSTRIAL DO BRASIL S. A."));
      banks.add(new BankUtilVO("610", "BANCO VR S.A."));
      banks.add(new BankUtilVO("611", "BANCO PAUbankListA S.A."));
      banks.add(new BankUtilVO("612", "BANCO GUANABARA S.A."));
      banks.add(new BankUtilVO("613", "BANCO PECUNIA S.A."));
      banks.add(new BankUtilVO("623", "BANCO PANAMERICANO S.A."));
      banks.add(new BankUtilVO("626", "BANCO FICSA S.A."));
      banks.add(new BankUtilVO("630", "BANCO INTERCAP S.A."));
      banks.add(new BankUtilVO("633", "BANCO RENDIMENTO S.A."));
      banks.add(new BankUtilVO("634", "BANCO TRIANGULO S.A."));
      banks.add(new BankUtilVO("637", "BANCO SOFISA S.A."));
      banks.add(new BankUtilVO("638", "BANCO PROSPER S.A."));
      banks.add(new BankUtilVO("641", "BANCO ALVORADA S.A"));
      banks.add(new BankUtilVO("643", "BANCO PINE S.A."));
      banks.add(new BankUtilVO("652", "BANCO ITAÚ HOLDING FINANCEIRA S.A."));
      banks.add(new BankUtilVO("653", "BANCO INDUSVAL S.A."));
      banks.add(new BankUtilVO("654", "BANCO A.J. RENNER S.A."));
      banks.add(new BankUtilVO("655", "BANCO VOTORANTIM S.A."));
      banks.add(new BankUtilVO("707", "BANCO DAYCOVAL S.A."));
      banks.add(new BankUtilVO("719", "BANIF - BANCO INTERNACIONAL DO FUNCHAL (BRASIL), S.A."));
      banks.add(new BankUtilVO("721", "BANCO CREDIBEL S.A."));
      banks.add(new BankUtilVO("734", "BANCO GERDAU S.A."));
      banks.add(new BankUtilVO("735", "BANCO POTTENCIAL S.A."));
      banks.add(new BankUtilVO("738", "BANCO MORADA S.A."));
      banks.add(new BankUtilVO("739", "BANCO BGN S.A."));
      banks.add(new BankUtilVO("740", "BANCO BARCLAYS S.A."));
      banks.add(new BankUtilVO("741", "BANCO RIBEIRAO PRETO S.A."));
      banks.add(new BankUtilVO("743", "BANCO SEMEAR S.A."));
      banks.add(new BankUtilVO("744", "BANKBOSTON N.A."));
      banks.add(new BankUtilVO("746", "BANCO MODAL S.A."));
      banks.add(new BankUtilVO("747", "BANCO RABOBANK INTERNATIONAL BRASIL S.A."));
      banks.add(new BankUtilVO("748", "BANCO COOPERATIVO SICREDI S.A."));
      banks.add(new BankUtilVO("749", "BANCO SIMPLES S.A."));
      banks.add(new BankUtilVO("751", "DRESDNER BANK BRASIL S.A. BANCO MULTIPLO."));
      banks.add(new BankUtilVO("752", "BANCO BNP PARIBAS BRASIL S.A."));
      banks.add(new BankUtilVO("753", "BANCO COMERCIAL URUGUAI S.A."));
      banks.add(new BankUtilVO("756", "BANCO COOPERATIVO DO BRASIL S.A. - BANCOOB"));
      banks.add(new BankUtilVO("757", "BANCO KEB DO BRASIL S.A."));

      // The order callers see when iterating is the insertion order above.
      return banks;

   }

   /**
    * Converts a list to an array of the same length and order. A null list gives null rather than
    * an empty array, and an empty list gives a zero-length array.
    */
   public static BankUtilVO[] toBankArray(List<BankUtilVO> bankList) {
      // Because the array passed in is already sized to bankList.size(), toArray fills that array
      // and returns it instead of allocating a second one.
      return bankList == null ?
         null :
         bankList.toArray(new BankUtilVO[bankList.size()])
      ;
   }

}
