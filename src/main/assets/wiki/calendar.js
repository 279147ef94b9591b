/* Shared by the date pages of the wiki: the Chinese calendar worked out from astronomy, for any year.
   Sun longitude after Meeus ch. 25, new moons after Meeus ch. 49; days are counted in Beijing time as
   day numbers since 1970-01-01. */
var Cal = (function () {
  var R = Math.PI / 180, DT = 69 / 86400, J70 = 2440587.5;
  var NAMES = '小寒大寒立春雨水惊蛰春分清明谷雨立夏小满芒种夏至小暑大暑立秋处暑白露秋分寒露霜降立冬小雪大雪冬至';
  function sin(d) { return Math.sin(d * R); }
  function dayNo(y, m, d) { return Math.round(Date.UTC(y, m - 1, d) / 864e5); }
  function ymd(n) { var t = new Date(n * 864e5); return [t.getUTCFullYear(), t.getUTCMonth() + 1, t.getUTCDate()]; }
  function pad(v) { return (v < 10 ? '0' : '') + v; }
  function fmt(n) { var a = ymd(n); return a[0] + '-' + pad(a[1]) + '-' + pad(a[2]); }
  function parse(s) { var m = /^(\d{4})-(\d{1,2})-(\d{1,2})$/.exec((s || '').trim()); return m ? dayNo(+m[1], +m[2], +m[3]) : null; }
  function today() { var t = new Date(); return dayNo(t.getFullYear(), t.getMonth() + 1, t.getDate()); }
  function week(n) { return '星期' + '四五六日一二三'.charAt(((n % 7) + 7) % 7); }
  function bjDay(jd) { return Math.floor(jd - DT + 8 / 24 - J70); }
  function sunLon(jd) {
    var T = (jd - 2451545) / 36525, M = 357.52911 + 35999.05029 * T;
    var L = 280.46646 + 36000.76983 * T + (1.914602 - 0.004817 * T) * sin(M) + (0.019993 - 0.000101 * T) * sin(2 * M)
      + 0.000289 * sin(3 * M) - 0.00569 - 0.00478 * sin(125.04 - 1934.136 * T);
    return ((L % 360) + 360) % 360;
  }
  // The moment (JD) in year y when the sun reaches longitude a; on 1 January it stands near 280°.
  function termJd(y, a) {
    var jd = J70 + dayNo(y, 1, 1) + ((a - 280 + 360) % 360) * 365.2422 / 360;
    for (var i = 0; i < 5; i++) { jd += (((a - sunLon(jd)) % 360 + 540) % 360 - 180) * 365.2422 / 360; }
    return jd;
  }
  // The i-th solar term of year y (0 小寒 ... 23 冬至) as a day number.
  function term(y, i) { return bjDay(termJd(y, (285 + 15 * i) % 360)); }
  function termOf(n) {
    var y = ymd(n)[0];
    for (var i = 23; i >= 0; i--) { var t = term(y, i); if (t <= n) { return { i: i, name: NAMES.substr(2 * i, 2), day: t }; } }
    return { i: 23, name: '冬至', day: term(y - 1, 23) };
  }
  function newMoon(k) {
    var T = k / 1236.85, E = 1 - 0.002516 * T - 0.0000074 * T * T, M = 2.5534 + 29.1053567 * k,
      P = 201.5643 + 385.81693528 * k + 0.0107582 * T * T, F = 160.7108 + 390.67050284 * k - 0.0016118 * T * T,
      O = 124.7746 - 1.56375588 * k;
    return 2451550.09766 + 29.530588861 * k + 0.00015437 * T * T - 0.4072 * sin(P) + 0.17241 * E * sin(M)
      + 0.01608 * sin(2 * P) + 0.01039 * sin(2 * F) + 0.00739 * E * sin(P - M) - 0.00514 * E * sin(P + M)
      + 0.00208 * E * E * sin(2 * M) - 0.00111 * sin(P - 2 * F) - 0.00057 * sin(P + 2 * F) + 0.00056 * E * sin(2 * P + M)
      - 0.00042 * sin(3 * P) + 0.00042 * E * sin(M + 2 * F) + 0.00038 * E * sin(M - 2 * F) - 0.00024 * E * sin(2 * P - M)
      - 0.00017 * sin(O);
  }
  // The lunar months from month 11 of the year before y to month 11 of y. Month 11 holds the winter
  // solstice; in a year of 13 months the first month without a major term is the leap month.
  function months(y) {
    var w1 = term(y - 1, 23), w2 = term(y, 23), k = Math.floor((J70 + w1 - 2451550.1) / 29.530588861) + 1, s = [], out = [];
    while (bjDay(newMoon(k)) > w1) { k--; }
    for (; bjDay(newMoon(k)) <= w2; k++) { s.push(bjDay(newMoon(k))); }
    var zq = [];
    for (var i = 1; i < 24; i += 2) { zq.push(term(y, i)); }
    var num = 11, leapDone = s.length < 14;
    for (var j = 0; j < s.length; j++) {
      var leap = false;
      if (!leapDone && j > 0 && j < s.length - 1) {
        leap = true;
        for (var z = 0; z < zq.length; z++) { if (zq[z] >= s[j] && zq[z] < s[j + 1]) { leap = false; } }
        leapDone = leap;
      }
      if (j > 0 && !leap) { num = num % 12 + 1; }
      out.push({ start: s[j], month: num, leap: leap });
    }
    return out;
  }
  // The day of lunar month m (1-10, not leap), day d, in Gregorian year y.
  function lunar(y, m, d) {
    var ms = months(y);
    for (var i = 2; i < ms.length; i++) { if (ms[i].month === m && !ms[i].leap) { return ms[i].start + d - 1; } }
  }
  return { dayNo: dayNo, ymd: ymd, fmt: fmt, parse: parse, today: today, week: week, term: term, termOf: termOf,
    termName: function (i) { return NAMES.substr(2 * i, 2); }, months: months, lunar: lunar };
})();
