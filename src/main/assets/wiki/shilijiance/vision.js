/* Shared by the two eye pages: a tumbling-E chart on the five-point (logMAR) scale, 4.0 to 5.3. Each line shows
   a smaller E; a wrong answer gets one more try on that line, a second ends the test. */
(function () {
  var DIRS = {'right': 0, 'down': 90, 'left': 180, 'up': 270}, KEYS = ['up', 'down', 'left', 'right'];
  var level, misses, passed, e = document.getElementById('e');
  function el(id) { return document.getElementById(id); }
  function show() {
    var dir = KEYS[Math.floor(Math.random() * 4)];
    e.setAttribute('data-dir', dir);
    // The E of line 5.0 is 8px high; each line of 0.1 scales it by 10^0.1.
    e.style.fontSize = Math.round(8 * Math.pow(10, 5 - level)) + 'px';
    e.style.transform = 'rotate(' + DIRS[dir] + 'deg)';
    el('level').innerHTML = '当前视力行：' + level.toFixed(1);
  }
  function finish() {
    el('e').style.visibility = 'hidden';
    el('result').innerHTML = passed ? '检测结果：' + passed.toFixed(1) + '（小数视力 ' + Math.pow(10, passed - 5).toFixed(1) + '）'
      + (passed >= 4.9 ? '，视力正常' : '，建议到医院进一步检查') : '检测结果：低于 4.0，建议到医院检查';
  }
  function answer(dir) {
    if (level === null) { return; }
    if (dir === e.getAttribute('data-dir')) {
      passed = level; misses = 0;
      if (level >= 5.25) { level = null; finish(); return; }
      level = Math.round(level * 10 + 1) / 10;
    } else if (++misses > 1) {
      level = null; finish(); return;
    }
    show();
  }
  function start() { level = 4.0; misses = 0; passed = 0; e.style.visibility = 'visible'; el('result').innerHTML = ''; show(); }
  for (var i = 0; i < 4; i++) { el(KEYS[i]).onclick = (function (k) { return function () { answer(k); }; })(KEYS[i]); }
  el('unsure').onclick = function () { answer(''); };
  el('restart').onclick = start;
  start();
})();
